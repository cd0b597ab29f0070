/*
 * Holds an int selector and two untyped values whose meaning depends on which interface method is
 * called. The methods are a media3 listener event, a traced component factory call, a Volley error
 * callback that logs the failing thumbnail URL, a builder of one entry per group element, and a
 * plain forwarding callback. Each method casts the two values to what it needs, so an instance is
 * usable only through the methods whose casts match its values.
 */
package androidx.media3.exoplayer.analytics;

import android.os.Trace;
import android.util.Log;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.common.collect.ImmutableList;
import com.yandex.mobile.ads.impl.nj0;
import com.yandex.mobile.ads.impl.p5_2;
import com.yandex.mobile.ads.impl.s5;

import t7.c_2;

public final class AnalyticsRequestAdapter implements ListenerSet.Event, p5_2.a_2, Response.ErrorListener, c_2, o4.h_2.g_2.a_2 {
    public final int eventType;
    public final Object traceName;
    public final Object requestData;

    public AnalyticsRequestAdapter(int eventType, Object traceName, Object requestData) {
        this.eventType = eventType;
        this.traceName = traceName;
        this.requestData = requestData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int i = this.eventType;
        Object time = this.traceName;
        Object data = this.requestData;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Selector 0 reports media load data; every other value reports decoder counters.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.d((AnalyticsListener.EventTime) time, (MediaLoadData) data, analyticsListener);
                break;
            default:
                DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) time, (DecoderCounters) data, analyticsListener);
                break;
        }
    }

    @Override // t7.c_2
    public final Object c(t7.u_2 container) {
        String sectionName = (String) this.traceName;
        t7.a_2 component = (t7.a_2) this.requestData;
        // endSection sits in finally, so the trace section opened here is closed even when the
        // factory call throws; beginSection and endSection must pair on the same thread.
        try {
            Trace.beginSection(sectionName);
            return component.f.c(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError e) {
        // Only the URL from requestData is logged; the VolleyError itself is left out of the
        // message.
        Log.e("JWPlayer", "Error requesting image for thumbnails from url: ".concat(String.valueOf((String) this.requestData)));
    }

    @Override // o4.h_2.g_2.a_2
    public final ImmutableList a(int i, c4.p0_2 group, int[] supports) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // Builds one entry per index from 0 up to group.b, each with its own support value. For
        // group.b of 3 the list has three entries using supports[0] to supports[2], so supports
        // needs at least group.b elements. A group.b of 0 gives an empty list.
        for (int i2 = 0; i2 < group.b; i2++) {
            builder.add(new o4.h_2.f(i, group, i2, (o4.h_2.c_2) this.traceName, supports[i2], (String) this.requestData));
        }
        return builder.build();
    }

    @Override // com.yandex.mobile.ads.impl.p5_2.a_2
    public final void a() {
        s5.d((s5) this.traceName, (nj0) this.requestData);
    }
}
