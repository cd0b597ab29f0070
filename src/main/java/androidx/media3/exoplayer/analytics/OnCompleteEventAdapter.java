/*
 * Stores a selector, an event-time object and a payload for three callback paths. As a ListenerSet
 * event, the selector chooses among list, track-selection, exception and nr0 payloads. As an
 * hc_2.a_2 callback, the payload is forwarded as a ud_2 to r0_2.q. As a Task completion listener,
 * the payload is an Intent handed to n9.h_2.a.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Intent;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

import com.applovin.impl.hc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.ud_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.yandex.mobile.ads.impl.en0;
import com.yandex.mobile.ads.impl.iw;
import com.yandex.mobile.ads.impl.nr0;
import com.yandex.mobile.ads.impl.rb_2;

import java.util.List;

public final class OnCompleteEventAdapter implements ListenerSet.Event, hc_2.a_2, en0.a_2, OnCompleteListener {
    public final int eventType;
    public final Object eventTime;
    public final Object payload;

    public OnCompleteEventAdapter(int eventType, Object eventTime, Object payload) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int i = this.eventType;
        Object time = this.eventTime;
        Object data = this.payload;
        // Selector 2 has no case of its own, so 2, like 4 or any other unlisted value, goes to the
        // default iw.b0 call with an nr0 payload; only 3 reaches iw.Y with an Exception.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) time, (List) data, (AnalyticsListener) listener);
                break;
            case 1:
                DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) time, (TrackSelectionParameters) data, (AnalyticsListener) listener);
                break;
            case 3:
                iw.Y((rb_2.a_2) time, (Exception) data, (rb_2) listener);
                break;
            default:
                iw.b0((rb_2.a_2) time, (nr0) data, (rb_2) listener);
                break;
        }
    }

    @Override // com.applovin.impl.hc_2.a_2
    public final void a(Object listener) {
        r0_2.q((s0_2.a_2) this.eventTime, (ud_2) this.payload, (s0_2) listener);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ((n9.h_2) this.eventTime).a((Intent) this.payload);
    }
}
