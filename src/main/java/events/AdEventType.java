/*
 * Lists the ad-related player events, each tying a PlayerEvent subclass to the camelCase string
 * returned by getName. The constructor stores both values for each constant, and the two final
 * getters return them unchanged. Event names are distinct within this enum.
 */
package events;

import player.events.PlayerEvent;

import app.events.AdLoadedEvent;
import app.events.AdStartedEvent;
import app.events.ChunkListener;
import app.events.ClockBinder;
import app.events.CueHandler;
import app.events.DataListener;
import app.events.ErrorListener;
import app.events.ErrorSink;
import app.events.ExitListener;
import app.events.GroupListener;
import app.events.HandlerRegistrar;
import app.events.LifecycleListener;
import app.events.LoadListener;
import app.events.MuteListener;
import app.events.ObserverRemover;
import app.events.ParentBinder;
import app.events.PrepareEnder;
import app.events.ReleaseListener;
import app.events.RetryListener;
import app.events.SinkBinder;
import app.events.ShutdownListener;
import app.events.StreamListener;

public enum AdEventType implements EventType {
    AD_BREAK_START(ObserverRemover.class, "adBreakStart"),
    AD_BREAK_END(SinkBinder.class, "adBreakEnd"),
    AD_BREAK_IGNORED(ReleaseListener.class, "adBreakIgnored"),
    AD_CLICK(HandlerRegistrar.class, "adClick"),
    AD_COMPANIONS(ErrorListener.class, "adCompanions"),
    AD_COMPLETE(CueHandler.class, "adComplete"),
    AD_ERROR(ChunkListener.class, "adError"),
    AD_WARNING(ShutdownListener.class, "adWarning"),
    AD_IMPRESSION(DataListener.class, "adImpression"),
    AD_LOADED(AdLoadedEvent.class, "adLoaded"),
    AD_LOADED_XML(ExitListener.class, "adLoadedXML"),
    AD_META(ParentBinder.class, "adMeta"),
    AD_PAUSE(ClockBinder.class, "adPause"),
    AD_PLAY(GroupListener.class, "adPlay"),
    AD_REQUEST(PrepareEnder.class, "adRequest"),
    AD_SCHEDULE(RetryListener.class, "adSchedule"),
    AD_SKIPPED(ErrorSink.class, "adSkipped"),
    AD_STARTED(AdStartedEvent.class, "adStarted"),
    AD_TIME(StreamListener.class, "adTime"),
    BEFORE_PLAY(LifecycleListener.class, "beforePlay"),
    BEFORE_COMPLETE(MuteListener.class, "beforeComplete"),
    AD_VIEWABLE_IMPRESSION(LoadListener.class, "adViewableImpression");

    /**
     * Both fields are set once in the constructor and never reassigned, though they are not
     * declared final.
     */
    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    /**
     * Takes a raw Class, so the compiler does not check the PlayerEvent bound on eventClass here.
     * That bound holds only because each constant above passes a PlayerEvent subclass.
     */
    AdEventType(Class eventClass, String eventName) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    /**
     * Marked final so no constant-specific body can override it. It returns the string given to
     * the constructor, for example adBreakStart for AD_BREAK_START.
     */
    @Override
    final
    public String getName() {
        return eventName;
    }

    /**
     * Returns the class stored at construction, for example AdLoadedEvent for AD_LOADED.
     */
    @Override
    final
    public Class<? extends PlayerEvent> getEventClass() {
        return eventClass;
    }
}
