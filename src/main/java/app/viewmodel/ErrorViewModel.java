/*
 * Publishes the current error as a message and code LiveData pair, shows the view when an error
 * callback arrives, and hides and resets it when a new playlist item arrives. subscribe registers
 * for setup errors, playback errors and playlist items and seeds the no-error state (empty
 * message, code -1); unsubscribe removes those three registrations. The three buses and both
 * LiveData fields are never assigned here, so they must be set before subscribe or any callback
 * runs.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import buses.EventBus;
import player.events.LabeledEvent;
import player.events.NamedIndexEvent;
import player.events.PlaylistItemEvent2;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SetupEventType;
import app.events.DurationListener;
import app.events.MessageListener;
import app.events.SyncListener;

public final class ErrorViewModel extends BaseViewModel implements SyncListener, MessageListener, DurationListener {
    public EventBus playEventSource;
    public EventBus playlistEventSource;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Integer> errorCode;
    public EventBus setupEventSource;

    public ErrorViewModel(EventBus componentContext) {
        super(componentContext);
    }

    @Override
    public void release() {
        // The buses are nulled after the base release; unsubscribe must run before this, since it
        // dereferences them.
        super.release();
        playEventSource = null;
        playlistEventSource = null;
        setupEventSource = null;
    }

    @Override
    public void onSync(NamedIndexEvent errorEvent) {
        // Message and code are written before setVisible, so the view shows the new values.
        errorMessage.setValue(errorEvent.name);
        errorCode.setValue(errorEvent.index);
        setVisible(true);
    }

    @Override
    public void setDuration(LabeledEvent setupErrorEvent) {
        errorMessage.setValue(setupErrorEvent.name);
        errorCode.setValue(setupErrorEvent.index);
        setVisible(true);
    }

    @Override
    public void onMessage(PlaylistItemEvent2 playlistItemEvent) {
        // An empty message and -1 match the no-error state that subscribe seeds.
        setVisible(false);
        errorMessage.setValue("");
        errorCode.setValue(-1);
    }

    @Override
    public void subscribe(PlayerConfig config) {
        super.subscribe(config);
        setupEventSource.addListener(SetupEventType.SETUP_ERROR, this);
        playEventSource.addListener(PlaybackEventType.ERROR, this);
        playlistEventSource.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        errorMessage.setValue("");
        errorCode.setValue(-1);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        setupEventSource.removeListener(SetupEventType.SETUP_ERROR, this);
        playEventSource.removeListener(PlaybackEventType.ERROR, this);
        playlistEventSource.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }
}
