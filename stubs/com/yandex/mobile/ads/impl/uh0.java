/* Stand-in for an obfuscated Yandex Mobile Ads SDK internal (no registry serves it), named only by the default branches of ads/dai/DispatchRunnable and app/player/DispatchRunnable: the called members. */
package com.yandex.mobile.ads.impl;

import java.util.HashSet;

public class uh0 {
    public static void d(HashSet set, nj0 first, l42 second) {
    }

    public static void e(HashSet set, nj0 value) {
        set.add(value);
    }
}
