/*
 * Guava Supplier that builds player dependencies on demand. Kind 0 returns the process-wide
 * BandwidthEstimator, creating it from the given Context on first use. Any other kind obtains its
 * value from a MediaSource.Factory through a static helper of ExoPlayer.Builder.
 */
package app.tasks;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import upstream.BandwidthEstimator;

public final class PlayerSupplier implements Supplier {
    public final int kind;
    public final Object target;

    public PlayerSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                ImmutableList<Long> times = BandwidthEstimator.DEFAULT_ESTIMATES;
                // Locking on the class makes the check and the creation one atomic step, so
                // concurrent first calls share a single instance. Later calls return that same
                // object, and the Context they pass is not used.
                synchronized (BandwidthEstimator.class) {
                    if (BandwidthEstimator.instance == null) {
                        BandwidthEstimator.Builder builder = new BandwidthEstimator.Builder(context);
                        BandwidthEstimator.instance = new BandwidthEstimator(builder.context, builder.estimates, builder.windowWeight, builder.timeSource, builder.resetOnChange);
                    }
                    return BandwidthEstimator.instance;
                }
            }
            default: {
                MediaSource.Factory factory = (MediaSource.Factory) target;
                return ExoPlayer.Builder.p(factory);
            }
        }
    }
}
