/*
 * Two unrelated callbacks share the same pair of fields. As a ListenerSet event, it reports
 * decoder counters to an analytics listener. As a Task continuation, it passes the completed task,
 * a zero long and a HashMap to the c_2 object held in eventTime.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.c_2;

import java.util.HashMap;

public final class AnalyticsTaskContinuation implements ListenerSet.Event, Continuation {
    public final Object eventTime;
    public final Object counters;

    public AnalyticsTaskContinuation(Object eventTime, Object counters) {
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) this.eventTime, (DecoderCounters) this.counters, (AnalyticsListener) listener);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The task is handed over without checking its outcome, so any handling of failure is left
        // to c_2.b.
        return ((c_2) this.eventTime).b(task, 0L, (HashMap) this.counters);
    }
}
