/*
 * Ties the shared web-event handling to the MetadataEventType constants, so only their names are
 * accepted.
 */
package handlers;

import android.os.Handler;

import adsui.AdsUiFactory;

import buses.SourceEventBus;

import callbacks.SourceCallbacks;

import events.MetadataEventType;

/** The web-event handler of the metadata group. */
public final class SourceEventHandler extends EventHandler<MetadataEventType> {
    /**
     * Each bus in the array gets every event, in array order.
     */
    public SourceEventHandler(Handler eventHandler, Handler mainHandler, AdsUiFactory adsUiFactory,
                              SourceCallbacks callbacks, SourceEventBus[] buses) {
        // The name becomes the log tag for unknown event names and bad JSON.
        super(eventHandler, mainHandler, adsUiFactory, "MetadataEventHandler", MetadataEventType.class, callbacks, buses);
    }
}
