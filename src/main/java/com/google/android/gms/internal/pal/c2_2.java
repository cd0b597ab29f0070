package com.google.android.gms.internal.pal;

/**
 * One ad signal of a signal event's list.
 */
public final class c2_2 {
}
