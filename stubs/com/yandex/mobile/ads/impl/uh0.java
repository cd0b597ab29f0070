/* Stand-in for an obfuscated Yandex Mobile Ads SDK internal (no registry serves it), named only by the default branch of ads/dai/DispatchRunnable: the called member, which does nothing here. */
package com.yandex.mobile.ads.impl;

import java.util.HashSet;

public class uh0 {
    public static void d(HashSet set, nj0 first, l42 second) {
    }
}
