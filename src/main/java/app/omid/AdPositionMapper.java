/*
 * Maps each SDK ad position to its d constant through a switch, so a null argument throws
 * NullPointerException there.
 */
package app.omid;

import androidx.annotation.NonNull;

import com.iab.omid.library.jwplayer.b.a.d;

import ads.AdPosition;

public final class AdPositionMapper {

    @NonNull
    public static d toOmidPosition(@NonNull AdPosition sdkAdPosition) {
        switch (sdkAdPosition) {
            case PRE:
                return d.PREROLL;
            case MID:
                return d.MIDROLL;
            case POST:
                return d.POSTROLL;
            default:
                // Any position other than PRE, MID or POST becomes STANDALONE rather than failing.
                return d.STANDALONE;
        }
    }
}
