package handlers;

import android.os.Handler;

import adsui.AdsUiFactory;

import app.volley.SequenceCounter;

import buses.ItemEventBus;

import callbacks.ItemCallbacks;

import events.PlaybackEventType;

import player.events.NamedIndexEvent;

/** The web-event handler of the playback group; the player's parts also report their errors through it. */
public final class ItemEventHandler extends EventHandler<PlaybackEventType> {
    public final SequenceCounter sequence;

    public ItemEventHandler(Handler eventHandler, Handler mainHandler, AdsUiFactory adsUiFactory,
                            ItemCallbacks callbacks, ItemEventBus[] buses, SequenceCounter sequence) {
        super(eventHandler, mainHandler, adsUiFactory, "PlaybackEventHandler", PlaybackEventType.class, callbacks, buses);
        this.sequence = sequence;
    }

    /** An error of the player's own: the playback group's error event with its message and code. */
    public void reportError(String message, int code) {
        dispatch(PlaybackEventType.ERROR, new NamedIndexEvent(source, message, code));
    }
}
