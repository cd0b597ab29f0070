/*
 * Ties the shared web-event handling to the ViewEventType constants, so only their names are
 * accepted.
 */
package handlers;

import android.os.Handler;

import adsui.AdsUiFactory;

import buses.PlaybackEventBus;

import callbacks.PlaybackCallbacks;

import events.ViewEventType;

/** The web-event handler of the related-items group. */
public final class PlaybackEventHandler extends EventHandler<ViewEventType> {
    /**
     * Each bus in the array gets every event, in array order.
     */
    public PlaybackEventHandler(Handler eventHandler, Handler mainHandler, AdsUiFactory adsUiFactory,
                                PlaybackCallbacks callbacks, PlaybackEventBus[] buses) {
        // The name becomes the log tag for unknown event names and bad JSON.
        super(eventHandler, mainHandler, adsUiFactory, "RelatedEventHandler", ViewEventType.class, callbacks, buses);
    }
}
