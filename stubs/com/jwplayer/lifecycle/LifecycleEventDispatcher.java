/* Stand-in for the video player SDK's lifecycle dispatcher (the SDK is not served by any registry here): it
 * observes an androidx Lifecycle and hands each event on to the listeners added for it. */
package com.jwplayer.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callbacks.ActionListener;
import app.callbacks.DismissListener;
import app.callbacks.LifecycleEvent;
import app.callbacks.Listener;
import app.callbacks.RefreshListener;
import app.callbacks.ResetListener;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    private final List<LifecycleEvent> events = new CopyOnWriteArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Observes the lifecycle from now on; events before this call are not replayed to listeners added later. */
    public LifecycleEventDispatcher(@NonNull Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void addObserver(@NonNull LifecycleEvent event, @NonNull Listener listener) {
        events.add(event);
        listeners.add(listener);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        for (int i = 0; i < events.size(); i++) {
            if (!events.get(i).name().equals(event.name())) continue;
            Listener listener = listeners.get(i);
            switch (events.get(i)) {
                case ON_CREATE:
                    ((DismissListener) listener).onDismiss();
                    break;
                case ON_PAUSE:
                    ((RefreshListener) listener).onRefresh();
                    break;
                case ON_RESUME:
                    ((ResetListener) listener).onReset();
                    break;
                case ON_DESTROY:
                    ((ActionListener) listener).onAction();
                    break;
            }
        }
    }
}
