/* Stand-in for an ad network SDK's rewarded ad (the SDK is not served by any registry here): ads get no fill,
 * so the ad has nothing to show and the call that hands it a flag does nothing. */
package com.chartboost.sdk.ads;

public class Rewarded {
    public static void a(boolean flag, Rewarded rewarded) {
    }
}
