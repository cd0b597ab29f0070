/* Stand-in for an ad mediation SDK's internal init helper (not served by any registry here; never posted by this app): nothing to tell. */
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

public final class nk_2 {
    public static void b(LevelPlayInitListener listener, dq result) {
    }
}
