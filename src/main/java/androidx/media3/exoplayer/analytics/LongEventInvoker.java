/*
 * Replays an event carrying a window index and a long position to a listener. The three-argument
 * constructor sets eventType 0 for DefaultAnalyticsCollector.U. The four-argument constructor sets
 * 1 and calls the listener's own b method with the values in a different order.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import s4.n_2;

public final class LongEventInvoker implements ListenerSet.Event, n_2.a_2 {
    public final int eventType;
    public final Object eventTime;
    public final long positionUs;
    public final int windowIndex;

    public LongEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, long positionUs) {
        this.eventType = 0;
        this.eventTime = eventTime;
        this.positionUs = positionUs;
        this.windowIndex = windowIndex;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.eventTime, this.windowIndex, this.positionUs, (AnalyticsListener) listener);
                break;
            default:
                ((b3.b_2) listener).b(this.windowIndex, this.positionUs, (b3.b_2.a_2) this.eventTime);
                break;
        }
    }

    /**
     * The fourth argument is not stored; only the longer parameter list separates this constructor
     * from the other.
     */
    public LongEventInvoker(b3.b_2.a_2 eventTime, int windowIndex, long positionUs, long ignored) {
        this.eventType = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
