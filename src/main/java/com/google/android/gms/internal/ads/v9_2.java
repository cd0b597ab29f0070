package com.google.android.gms.internal.ads;

/** The ad loader's request tracker. */
public final class v9_2 {
    public v9_2() {
    }

    /** As a feed's payload: its list of playlist items. */
    public Object b;
}
