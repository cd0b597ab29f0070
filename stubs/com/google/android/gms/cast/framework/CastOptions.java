/* Stand-in for Google Cast's CastOptions (play-services-cast-framework is not served here): its presence tells the
 * player that the Cast library is there (features.Feature.CHROMECAST), so the player builds its cast parts, which
 * find the stand-in devices of CastContext. */
package com.google.android.gms.cast.framework;

public final class CastOptions {
    private CastOptions() {
    }
}
