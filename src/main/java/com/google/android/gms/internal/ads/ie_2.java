package com.google.android.gms.internal.ads;

import callbacks.EventHub;
import callbacks.SubscriberSet;

/** The player's event system: its web-event handlers and both slots of its buses. */
public final class ie_2 {
    public final EventHub eventHub;
    public final SubscriberSet primary;
    public final SubscriberSet secondary;

    public ie_2(EventHub eventHub, SubscriberSet primary, SubscriberSet secondary) {
        this.eventHub = eventHub;
        this.primary = primary;
        this.secondary = secondary;
    }
}
