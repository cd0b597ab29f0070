/*
 * Carries one analytics event, made of an event-time object, a payload and an int selector, and
 * replays it to a listener. For media3 ListenerSet dispatch, invoke() uses the selector to choose
 * which collector callback gets the payload. The hc_2.a_2 path ignores the selector and always
 * forwards an Exception payload.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.applovin.impl.hc_2;
import com.yandex.mobile.ads.impl.en0;
import com.yandex.mobile.ads.impl.iw;
import com.yandex.mobile.ads.impl.os;
import com.yandex.mobile.ads.impl.rb_2;

public final class AnalyticsEventAdapter implements ListenerSet.Event, hc_2.a_2, en0.a_2 {
    /**
     * 0 selects playback parameters, 1 metadata and 2 media load data; any other value takes the
     * iw.P path with rb_2 types.
     */
    public final int eventType;
    public final Object eventTime;
    public final Object payload;

    public AnalyticsEventAdapter(int eventType, Object eventTime, Object payload) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int i = this.eventType;
        Object time = this.eventTime;
        Object data = this.payload;
        // Casts happen only at dispatch, so a payload of the wrong type for its selector throws
        // ClassCastException here rather than at construction.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.k0((AnalyticsListener.EventTime) time, (PlaybackParameters) data, (AnalyticsListener) listener);
                break;
            case 1:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) time, (Metadata) data, (AnalyticsListener) listener);
                break;
            case 2:
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) time, (MediaLoadData) data, (AnalyticsListener) listener);
                break;
            default:
                iw.P((rb_2.a_2) time, (os) data, (rb_2) listener);
                break;
        }
    }

    @Override // com.applovin.impl.hc_2.a_2
    public final void a(Object listener) {
        // Ignores eventType, so the payload here must be an Exception whatever selector was
        // passed.
        com.applovin.impl.r0_2.n((com.applovin.impl.s0_2.a_2) this.eventTime, (Exception) this.payload, (com.applovin.impl.s0_2) listener);
    }
}
