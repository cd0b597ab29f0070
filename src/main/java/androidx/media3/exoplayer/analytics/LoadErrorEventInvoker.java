/*
 * Holds an event time, a load-event description and media data, and replays them to a listener
 * through one of two paths. invoke() sends them to DefaultAnalyticsCollector.a as media3 load
 * types. a() sends them to r0_2.D as the matching applovin types.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.applovin.impl.hc_2;
import com.applovin.impl.po;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.to;

public final class LoadErrorEventInvoker implements ListenerSet.Event, hc_2.a_2 {
    public final Object eventTime;
    /**
     * Untyped so that one instance can hold either family. The caller must build it with values
     * for the path that will run, because the casts happen only at dispatch.
     */
    public final Object loadEventInfo;
    public final Object mediaLoadData;

    public LoadErrorEventInvoker(Object eventTime, Object loadEventInfo, Object mediaLoadData) {
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.applovin.impl.hc_2.a_2
    public final void a(Object listener) {
        r0_2.D((s0_2.a_2) this.eventTime, (po) this.loadEventInfo, (to) this.mediaLoadData, (s0_2) listener);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.eventTime, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, (AnalyticsListener) listener);
    }
}
