/* Stand-in for an ad network SDK's internal value (not served by any registry here; never posted by this app). */
package com.yandex.mobile.ads.impl;

public final class q6_2 {
}
