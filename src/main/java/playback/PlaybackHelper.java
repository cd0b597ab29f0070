/*
 * Holds what the playback side needs once the public player exists, and marks that start-up
 * through initialize.
 */
package playback;

import android.content.Context;

import adsui.AdsUiFactory;

import app.codec.CodecUtils;

import display.FirstFrameEvent;

import pools.Storage;

import queue.EventQueue;

/** Starts the player's playback side once the public player exists (run by startup.InitTask). */
public final class PlaybackHelper {
    public final Context context;
    public final AdsUiFactory adsUiFactory;
    public final CodecUtils codec;
    public final Storage storage;
    public final FirstFrameEvent firstFrame;
    public final EventQueue eventQueue;
    /**
     * False until initialize runs; nothing in this class sets it back.
     */
    public boolean initialized;

    public PlaybackHelper(Context context, AdsUiFactory adsUiFactory, CodecUtils codec, Storage storage,
                          FirstFrameEvent firstFrame, EventQueue eventQueue) {
        this.context = context;
        this.adsUiFactory = adsUiFactory;
        this.codec = codec;
        this.storage = storage;
        this.firstFrame = firstFrame;
        this.eventQueue = eventQueue;
    }

    /**
     * Only sets the flag and reads none of the held fields, so calling it again changes nothing.
     */
    public void initialize() {
        initialized = true;
    }
}
