/*
 * Groups the 17 event buses of one slot into one holder, with one final field per bus, in the same
 * order as EventHub's handlers. The constructor only stores the references it is given, so the
 * caller decides which buses, and so which handler threads, each slot uses. The set has no
 * behavior of its own.
 */
package callbacks;

import buses.AdEventBus;
import buses.AudioEventBus;
import buses.BufferEventBus;
import buses.CaptionEventBus;
import buses.CastEventBus;
import buses.ControlsEventBus;
import buses.ItemEventBus;
import buses.PipEventBus;
import buses.PlaybackEventBus;
import buses.PlaylistEventBus;
import buses.ResizeEventBus;
import buses.SeekEventBus;
import buses.SetupEventBus;
import buses.SourceEventBus;
import buses.ViewEventBus;
import buses.ViewabilityEventBus;
import buses.VolumeEventBus;

/** One bus of each event group, all of one slot (internal or public); see PlayerFactory. */
public final class SubscriberSet {
    /**
     * Final fields keep the set from being re-pointed at other buses after construction, while
     * each bus's own listeners can still change.
     */
    public final AdEventBus adEvents;
    public final PlaylistEventBus playlistEvents;
    public final ItemEventBus itemEvents;
    public final AudioEventBus audioEvents;
    public final BufferEventBus bufferEvents;
    public final CaptionEventBus captionEvents;
    public final ControlsEventBus controlsEvents;
    public final SourceEventBus sourceEvents;
    public final ViewEventBus viewEvents;
    public final PlaybackEventBus playbackEvents;
    public final PipEventBus pipEvents;
    public final SeekEventBus seekEvents;
    public final ViewabilityEventBus viewabilityEvents;
    public final VolumeEventBus volumeEvents;
    public final SetupEventBus setupEvents;
    public final ResizeEventBus resizeEvents;
    public final CastEventBus castEvents;

    /**
     * Each bus is passed by position. The shown bus classes are final siblings, so passing one of
     * them in another's place fails to compile rather than landing in the wrong field.
     */
    public SubscriberSet(AdEventBus adEvents, PlaylistEventBus playlistEvents, ItemEventBus itemEvents,
                         AudioEventBus audioEvents, BufferEventBus bufferEvents, CaptionEventBus captionEvents,
                         ControlsEventBus controlsEvents, SourceEventBus sourceEvents, ViewEventBus viewEvents,
                         PlaybackEventBus playbackEvents, PipEventBus pipEvents, SeekEventBus seekEvents,
                         ViewabilityEventBus viewabilityEvents, VolumeEventBus volumeEvents,
                         SetupEventBus setupEvents, ResizeEventBus resizeEvents, CastEventBus castEvents) {
        // Nothing is checked: each argument, null included, is stored as it is.
        this.adEvents = adEvents;
        this.playlistEvents = playlistEvents;
        this.itemEvents = itemEvents;
        this.audioEvents = audioEvents;
        this.bufferEvents = bufferEvents;
        this.captionEvents = captionEvents;
        this.controlsEvents = controlsEvents;
        this.sourceEvents = sourceEvents;
        this.viewEvents = viewEvents;
        this.playbackEvents = playbackEvents;
        this.pipEvents = pipEvents;
        this.seekEvents = seekEvents;
        this.viewabilityEvents = viewabilityEvents;
        this.volumeEvents = volumeEvents;
        this.setupEvents = setupEvents;
        this.resizeEvents = resizeEvents;
        this.castEvents = castEvents;
    }
}
