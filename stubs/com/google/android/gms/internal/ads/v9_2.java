/* Stand-in for an internal class of the Google Mobile Ads SDK (not served here) that the player's next-up feed hands on as its payload: b, the related playlist loaded (a List of PlaylistItem). */
package com.google.android.gms.internal.ads;

public final class v9_2 {
    public Object b;
}
