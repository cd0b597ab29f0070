package com.google.android.gms.internal.ads;

/** The ad loader's request tracker. */
public final class v9_2 {
    public v9_2() {
    }
}
