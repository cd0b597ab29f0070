/* Stand-in for an ad SDK's bundled copy of an old media player's DRM event dispatcher (not served; never posted by this app). */
package com.google.android.exoplayer2.drm;

import androidx.media3.exoplayer.source.MediaSource;

public class e {
    public void q(int windowIndex, MediaSource.MediaPeriodId periodId) {
    }

    public static final class a_2 {
        public int a;
        public MediaSource.MediaPeriodId b;
    }
}
