package app.volley;

import android.content.Context;
import android.os.Handler;

import adsui.AdsUiFactory;

import app.codec.CodecUtils;

import com.google.android.gms.internal.ads.ie_2;

import handlers.EventHandler;
import handlers.ItemEventHandler;

import hooks.PlayerCallbacks;

import player.PlayerServices;

import pools.PoolCache;

/**
 * Joins the player's web-event handlers to its web core (each becomes a JavaScript interface under its
 * name, so the core's events reach the buses), lets the event hub hear of the created player (after the
 * listeners already in the list), and makes the player's callbacks and codec.
 */
public final class ControllerFactory {
    private ControllerFactory() {
    }

    public static ComponentsHolder create(AdsUiFactory adsUiFactory, Context context, Handler handler,
                                          ie_2 eventSystem, PoolCache poolCache, ItemEventHandler itemEvents,
                                          PlayerServices services) {
        for (EventHandler eventHandler : eventSystem.eventHub.handlers()) {
            services.addJavascriptInterface(eventHandler, eventHandler.name);
        }
        eventSystem.eventHub.listeners.add(eventSystem.eventHub);
        return new ComponentsHolder(new PlayerCallbacks(), new CodecUtils());
    }

    public static final class ComponentsHolder {
        public final PlayerCallbacks playerCallbacks;
        public final CodecUtils codec;

        public ComponentsHolder(PlayerCallbacks playerCallbacks, CodecUtils codec) {
            this.playerCallbacks = playerCallbacks;
            this.codec = codec;
        }
    }
}
