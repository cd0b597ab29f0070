/*
 * Keeps a set of listeners for each event type and hands each dispatched payload to them by
 * reflection. addListener and its aliases fill the per-type sets under the bus's lock. dispatch
 * and its aliases route a payload to deliver on the handler's thread. deliver reads the type's set
 * once and calls the matching methods of the listener interface. The instance lock guards the map,
 * while each set is copy-on-write, so delivery can iterate without holding that lock.
 */
package buses;

import android.os.Handler;
import android.os.Looper;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.EventType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import player.events.PlayerEvent;

/**
 * One event bus of the player: listeners register for an event type, and a payload dispatched for
 * that type reaches each of them through the method of the type's listener interface (the
 * no-argument one, or the one that takes the payload's class). Delivery runs on the bus's handler
 * thread, at once when the caller is already on it.
 */
public class EventBus implements dispatch.EventDispatcher {
    /**
     * dispatch compares the caller's looper with this handler's looper to choose between inline
     * delivery and a post.
     */
    public final Handler handler;
    /**
     * A type's set is created on the first add and stays in the map, possibly empty, after
     * removals.
     */
    private final HashMap<EventType, Set<PlayerEvent>> listeners = new HashMap<>();

    public EventBus(Handler handler) {
        this.handler = handler;
    }

    /**
     * Rejects a listener that doesn't implement the type's event class, because deliver later
     * invokes that class's methods on it. Returns false when the listener is already registered
     * for the type.
     */
    public final synchronized boolean addListener(EventType type, PlayerEvent listener) {
        if (!type.getEventClass().isInstance(listener)) {
            throw new IllegalArgumentException(listener + " is no " + type.getEventClass().getName());
        }
        return listeners.computeIfAbsent(type, key -> new CopyOnWriteArraySet<>()).add(listener);
    }

    /**
     * Returns false when the type never had a listener or this listener isn't in its set.
     */
    public final synchronized boolean removeListener(EventType type, PlayerEvent listener) {
        Set<PlayerEvent> set = listeners.get(type);
        return set != null && set.remove(listener);
    }

    /** The public player's form of addListener. */
    public final boolean dispatch(EventType type, PlayerEvent listener) {
        return addListener(type, listener);
    }

    public final boolean register(EventType type, PlayerEvent listener) {
        return addListener(type, listener);
    }

    public final boolean subscribe(EventType type, PlayerEvent listener) {
        return addListener(type, listener);
    }

    public final boolean unregister(EventType type, PlayerEvent listener) {
        return removeListener(type, listener);
    }

    public final boolean unsubscribe(EventType type, PlayerEvent listener) {
        return removeListener(type, listener);
    }

    public final void dispatch(EventType type, b_2 payload) {
        // Looper.myLooper() is null on a thread without a looper, so such callers always post. A
        // caller already on the handler's thread gets delivery before dispatch returns.
        if (Looper.myLooper() == handler.getLooper()) {
            deliver(type, payload);
        } else {
            handler.post(() -> deliver(type, payload));
        }
    }

    public final void post(EventType type, b_2 payload) {
        dispatch(type, payload);
    }

    public final void publish(EventType type, b_2 payload) {
        dispatch(type, payload);
    }

    public final void emit(EventType type, b_2 payload) {
        dispatch(type, payload);
    }

    private void deliver(EventType type, b_2 payload) {
        Set<PlayerEvent> set;
        // Only the map lookup is locked. Iteration walks the copy-on-write set's snapshot, so
        // listeners added or removed during delivery don't change this pass.
        synchronized (this) {
            set = listeners.get(type);
        }
        if (set == null) {
            return;
        }
        for (PlayerEvent listener : set) {
            // Every public method of the event class is tried. No-argument methods are called for
            // any payload, one-argument methods only when the payload is an instance of the
            // parameter type, and methods with more parameters are skipped. So an onX(SomeEvent)
            // method is skipped for a plain payload.
            for (Method method : type.getEventClass().getMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                try {
                    if (parameters.length == 0) {
                        method.invoke(listener);
                    } else if (parameters.length == 1 && parameters[0].isInstance(payload)) {
                        method.invoke(listener, payload);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // A listener's exception ends this delivery, so the remaining methods and
                    // listeners are not called. A runtime cause is rethrown unchanged; any other
                    // cause is wrapped in IllegalStateException.
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                }
            }
        }
    }
}
