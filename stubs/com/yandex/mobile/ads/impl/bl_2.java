/* Stand-in for an ad network SDK's internal listener (not served by any registry here; never posted by this app): nothing to tell. */
package com.yandex.mobile.ads.impl;

public final class bl_2 {
    public static void e(bl_2 listener, q6_2 value) {
    }
}
