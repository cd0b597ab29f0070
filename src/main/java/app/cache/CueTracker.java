/*
 * Turns playback position updates into cue events. Each position change selects the cues whose
 * start falls between the previous and the current position, and posts a METADATA_CUE_PARSED event
 * for each one to the player bus and then to the message bus. While started is false, cues are
 * queued in pendingCues instead of being posted. Setup, sync and the constructor all call reset,
 * which replaces both lists and sets lastPosition back to -1.
 */
package app.cache;

import java.util.ArrayList;

import buses.BufferEventBus;
import buses.ItemEventBus;
import buses.SetupEventBus;
import buses.SourceEventBus;

import cues.Cue;

import events.MetadataCueParsedEvent;
import player.events.NamedIndexEvent;
import events.ViewOpenEvent;

import events.MetadataEventType;
import events.PlaybackEventType;
import events.BufferEventType;
import events.SetupEventType;

import player.interaction.InteractionSource;

import app.events.PositionListener;
import app.events.SyncListener;

import setup.SetupData;
import setup.SetupEvent;

public final class CueTracker implements SetupEvent, PositionListener, SyncListener {

    /**
     * -1 before any position is seen, so the first update at position 0 or later counts as forward
     * and covers cues starting from -1.
     */
    public double lastPosition = -1;
    // cues held back until tracking has started
    public ArrayList pendingCues;
    public ArrayList cues;


    public InteractionSource source;
    public final SourceEventBus playerBus;
    public final SourceEventBus messageBus;
    public boolean started = false;

    public CueTracker(final SourceEventBus playerBus, SourceEventBus messageBus, BufferEventBus cueBus, SetupEventBus setupBus, ItemEventBus errorBus){

        this.playerBus = playerBus;
        this.messageBus = messageBus;
        // Runs before this object is registered on the buses, so the lists exist before any event
        // can reach it.
        reset();

        cueBus.addListener(BufferEventType.BUFFER_CHANGE, this);
        setupBus.addListener(SetupEventType.SETUP, this);
        errorBus.addListener(PlaybackEventType.ERROR, this);
    }


    @Override
    public void onSync(NamedIndexEvent timedMetadata){
        reset();
    }


    public void reset(){
        // New lists rather than clear(), so anything still holding the old lists keeps their
        // contents.
        cues = new ArrayList();
        pendingCues = new ArrayList();
        started = false;
        lastPosition = -1;
    }


    public void emitCue(Cue cue){


        if(!started){
            pendingCues.add(cue);
            return;
        }

        // The same event object goes to both buses, the player bus first.
        MetadataCueParsedEvent cueParsed = new MetadataCueParsedEvent(source, cue);
        playerBus.post(MetadataEventType.METADATA_CUE_PARSED, cueParsed);
        messageBus.post(MetadataEventType.METADATA_CUE_PARSED, cueParsed);
    }


    // emits the cues passed since the last position; after a backward seek, from the event's start position
    @Override
    public void onPositionChanged(ViewOpenEvent posInfo) {
        // Example: percent 25 and duration 4000 give position 1000; with lastPosition 600, the
        // cues starting in [600, 1000) are emitted.
        double position = posInfo.percent / 100.0 * posInfo.duration;
        boolean forward = position > lastPosition;
        // A position equal to lastPosition is neither forward nor backward, so nothing is emitted.
        boolean backward = position < lastPosition;
        if (forward) {
            emitCuesBetween(lastPosition, position);
        } else if (backward) {
            emitCuesBetween(posInfo.startPosition, position);
        }

        lastPosition = position;

    }

    public void emitCuesBetween(double startTimeMs, double endTimeMs) {

        // Every cue is checked against [start, end), so a cue on a tick boundary is emitted once; a
        // start greater than the end matches none.
        for (int i = 0; i < cues.size(); i++) {

            Cue currentCue = (Cue)cues.get(i);

            if (startTimeMs <= currentCue.getStart() && currentCue.getStart() < endTimeMs) {
                emitCue( currentCue );
            }
        }
    }

    @Override
    public void onSetup(SetupData setupMessage) {
        reset();
        // The cast throws ClassCastException if the setup source is not an InteractionSource; the
        // stored source goes into every cue event posted later.
        source = (InteractionSource) setupMessage.source;
    }

}
