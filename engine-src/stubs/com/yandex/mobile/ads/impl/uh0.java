/* Stand-in for an ad network SDK's internal listener set (not served by any registry here; never posted by this app). */
package com.yandex.mobile.ads.impl;

import java.util.HashSet;

public final class uh0 {
    public static void e(HashSet set, nj0 value) {
        set.add(value);
    }
}
