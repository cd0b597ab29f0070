/* Stand-in for an ad network SDK's internal listener (not served by any registry here; never posted by this app): nothing to tell. */
package com.yandex.mobile.ads.impl;

public final class wg_2 {
    public static void g(wg_2 listener, p3_2 value) {
    }
}
