/*
 * Ties the shared web-event handling to the QualityEventType constants, so only their names are
 * accepted.
 */
package handlers;

import android.os.Handler;

import adsui.AdsUiFactory;

import buses.ViewEventBus;

import callbacks.ViewCallbacks;

import events.QualityEventType;

/** The web-event handler of the quality group. */
public final class ViewEventHandler extends EventHandler<QualityEventType> {
    /**
     * Each bus in the array gets every event, in array order.
     */
    public ViewEventHandler(Handler eventHandler, Handler mainHandler, AdsUiFactory adsUiFactory,
                            ViewCallbacks callbacks, ViewEventBus[] buses) {
        // The name becomes the log tag for unknown event names and bad JSON.
        super(eventHandler, mainHandler, adsUiFactory, "QualityEventHandler", QualityEventType.class, callbacks, buses);
    }
}
