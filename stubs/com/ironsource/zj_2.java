/* Stand-in for an ad mediation SDK's internal ad listener (not served by any registry here; never posted by this app): nothing to tell. */
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public final class zj_2 {
    public static void r(zj_2 listener, LevelPlayAdInfo info) {
    }
}
