/*
 * Works out which player features a JW Player configuration needs, and records which editions
 * allow each feature. resolveFeatures scans the config's advertising setting and its playlist
 * items. It returns ADS, DRM and IMA_DAI in that order, each at most once. FEATURE_EDITIONS is
 * filled once, in the static block.
 */
package app.features;

import com.jwplayer.api.ads.ImaDaiConfiguration;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class FeatureResolver {
    // editions under which each feature may be used
    public static final HashMap<Feature, Edition[]> FEATURE_EDITIONS;

    static {
        HashMap<Feature, Edition[]> editions = new HashMap<>();
        FEATURE_EDITIONS = editions;
        // Six features each get a fresh copy of the same five-edition list; any other feature has
        // no entry, so get returns null for it.
        for (Feature feature : Feature.values()) {
            switch (feature) {
                case SETUP:
                case IMA_DAI:
                case DRM:
                case CASTING:
                case RECOMMENDATIONS:
                case ADS:
                    editions.put(feature, new Edition[]{Edition.ENTERPRISE, Edition.UNLIMITED, Edition.LEGACY_ADS, Edition.TRIAL, Edition.DEVELOPER});
                    break;
                default:
                    break;
            }
        }
    }

    public static Feature[] resolveFeatures(PlayerConfig playerConfig) {
        LinkedList features = new LinkedList();
        AdvertisingConfig advertising = playerConfig.r;
        List<PlaylistItem> playlist = playerConfig.m;
        // A non-null advertising config alone decides ADS. Only without it are the items scanned,
        // stopping at the first item with l or m set.
        if (advertising != null) {
            features.add(Feature.ADS);
        } else if (playlist != null) {
            Iterator<PlaylistItem> iterator = playlist.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                PlaylistItem next = iterator.next();
                if (next.l != null || next.m != null) {
                    features.add(Feature.ADS);
                    break;
                }
            }
        }
        // This check is independent of the ads check. For example, a null advertising config with
        // one item whose q is set yields just [DRM].
        if (playlist != null) {
            Iterator<PlaylistItem> iterator = playlist.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (iterator.next().q != null) {
                    features.add(Feature.DRM);
                    break;
                }
            }
        }
        // When advertising is set but is not an ImaDaiConfiguration, the else branch is skipped,
        // so the items' r fields are never checked.
        if (advertising != null && (advertising instanceof ImaDaiConfiguration)) {
            features.add(Feature.IMA_DAI);
        } else if (playlist != null) {
            Iterator<PlaylistItem> iterator = playlist.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (iterator.next().r != null) {
                    features.add(Feature.IMA_DAI);
                    break;
                }
            }
        }
        // An empty list gives a zero-length array, never null.
        Feature[] result = new Feature[features.size()];
        return (Feature[]) features.toArray(result);
    }
}
