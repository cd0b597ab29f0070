package handlers;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import adsui.AdsUiFactory;

import buses.EventBus;

import callbacks.EventCallbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.EventType;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Receives the events of one group from the player's web core by name, with their JSON, on the web
 * core's thread; turns each into its payload through the group's callbacks and hands it to both
 * buses of the group (slot 0 internal, slot 1 public) on the main thread. A name that no type of
 * the group has is dropped.
 */
public class EventHandler<T extends Enum<T> & EventType> {
    public final Handler eventHandler;
    public final Handler mainHandler;
    public final String name;
    public final Class<T> eventTypes;
    public final EventCallbacks<T> callbacks;
    public final EventBus[] buses;
    /** The value that stands for "none" among the handlers' values. */
    public static final Object DEFAULT_VALUE = new Object();
    /** The player that the payloads name as their source; set once the player exists. */
    public InteractionSource source;

    public EventHandler(Handler eventHandler, Handler mainHandler, AdsUiFactory adsUiFactory, String name,
                        Class<T> eventTypes, EventCallbacks<T> callbacks, EventBus[] buses) {
        this.eventHandler = eventHandler;
        this.mainHandler = mainHandler;
        this.name = name;
        this.eventTypes = eventTypes;
        this.callbacks = callbacks;
        this.buses = buses;
    }

    @JavascriptInterface
    public void onEvent(String eventName, String json) {
        T type = null;
        for (T candidate : eventTypes.getEnumConstants()) {
            if (candidate.getName().equals(eventName)) {
                type = candidate;
            }
        }
        if (type == null) {
            Log.w(name, "unknown event " + eventName);
            return;
        }
        b_2 payload;
        try {
            payload = callbacks.parse(type, new JSONObject(json == null || json.isEmpty() ? "{}" : json), source);
        } catch (JSONException e) {
            Log.e(name, "event " + eventName + " has bad JSON", e);
            return;
        }
        T eventType = type;
        mainHandler.post(() -> dispatch(eventType, payload));
    }

    /** A web-core event posted to the main thread (app.player.DispatchRunnable's default kind). */
    public void onEvent(events.PlayerEvent event) {
        onEvent(event.name, event.json);
    }

    public void dispatch(T type, b_2 payload) {
        for (EventBus bus : buses) {
            bus.dispatch(type, payload);
        }
    }
}
