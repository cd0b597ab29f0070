/*
 * Replays an event carrying an int and a boolean to a listener, and the constructor used decides
 * the route. The EventTime-first constructor sets eventType 0 and sends the event to
 * DefaultAnalyticsCollector.C. The int-first constructor taking an rb_2.a_2 sets 1 and sends it to
 * iw.h0.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import com.yandex.mobile.ads.impl.en0;
import com.yandex.mobile.ads.impl.iw;
import com.yandex.mobile.ads.impl.rb_2;

public final class BooleanEventInvoker implements ListenerSet.Event, en0.a_2 {
    /**
     * Fixed by the constructor and never changed, so the eventTime cast in invoke() matches the
     * parameter type that constructor accepted.
     */
    public final int eventType;
    public final Object eventTime;
    public final int windowIndex;
    public final boolean flag;

    public BooleanEventInvoker(int windowIndex, rb_2.a_2 eventTime, boolean flag) {
        this.eventType = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.flag = flag;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.C((AnalyticsListener.EventTime) this.eventTime, this.windowIndex, this.flag, (AnalyticsListener) listener);
                return;
            default:
                iw.h0((rb_2.a_2) this.eventTime, this.windowIndex, this.flag, (rb_2) listener);
                return;
        }
    }

    public BooleanEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, boolean flag) {
        this.eventType = 0;
        this.eventTime = eventTime;
        this.flag = flag;
        this.windowIndex = windowIndex;
    }
}
