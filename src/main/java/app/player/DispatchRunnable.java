/*
 * Packs unrelated deferred calls into one Runnable type so any of them can be posted as a single
 * object, as the player callbacks do with kind 0. run() casts target and argument to the types the
 * chosen kind needs and makes exactly one call. A mismatch between kind and operand types surfaces
 * as a ClassCastException when the task runs, not when it is built.
 */
package app.player;

import android.net.Uri;
import android.widget.ImageView;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.applovin.impl.gc_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.ha_2;
import com.google.common.base.Supplier;
import com.ironsource.dq;
import com.ironsource.nk_2;
import com.ironsource.zj_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.yandex.mobile.ads.impl.bl_2;
import com.yandex.mobile.ads.impl.nj0;
import com.yandex.mobile.ads.impl.p3_2;
import com.yandex.mobile.ads.impl.q6_2;
import com.yandex.mobile.ads.impl.uh0;
import com.yandex.mobile.ads.impl.wg_2;

import events.PlayerEvent;

import handlers.EventHandler;

import player.interaction.InteractionSource;

import java.util.HashSet;
import java.util.Set;

import resources.Drawables;

// Runs one of several deferred calls; kind selects the call, target and argument are its operands.
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 14 pick a case in run(); any other value falls through to the default branch,
     * which delivers a PlayerEvent to an EventHandler.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            // Kind 0 is what MainThreadPlayerCallback and PostingPlayerCallback post to hand a
            // finished player to its listener on the main thread.
            case 0:
                ((InteractionSource.Listener) target).onInteraction((InteractionSource) argument);
                return;
            // Kinds 1 and 2 report audio renderer events through the dispatcher: first a released
            // decoder's name, then an audio sink error.
            case 1:
                ((AudioRendererEventListener.EventDispatcher) target).decoderReleased((String) argument);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher audioDispatcher = (AudioRendererEventListener.EventDispatcher) target;
                int audioLevel = Util.SDK_INT;
                audioDispatcher.audioSinkError((Exception) argument);
                return;
            // Kind 3 loads an image into argument, with target as the image path; a null path is
            // treated like an empty one.
            case 3:
                String path = (String) target;
                if (path == null) {
                    path = "";
                }
                boolean empty = path.isEmpty();
                ImageView imageView = (ImageView) argument;
                // An empty path loads the playlist placeholder drawable itself, with no
                // placeholder while loading and the same drawable on error.
                if (empty) {
                    Picasso picasso = Picasso.get();
                    int placeholderId = Drawables.bg_jw_playlist_placeholder_image;
                    // A zero resource id cannot name a drawable, so it is rejected before Picasso
                    // is asked to load it.
                    if (placeholderId == 0) {
                        throw new IllegalArgumentException("Resource ID must not be zero.");
                    }
                    RequestCreator request = picasso.load(placeholderId);
                    request.noPlaceholder();
                    int errorId = Drawables.bg_jw_playlist_placeholder_image;
                    if (errorId == 0) {
                        throw new IllegalArgumentException("Error image resource invalid.");
                    }
                    request.error(errorId);
                    request.into(imageView);
                } else {
                    // Paths that are neither absolute nor URLs are read from the app's assets
                    String uri = !path.startsWith("/") && !path.contains("//") ? "file:///android_asset/".concat(path) : path;
                    // Value 0 is View.VISIBLE; the view is shown before the load starts, whereas
                    // the empty-path branch leaves visibility as it is.
                    imageView.setVisibility(0);
                    RequestCreator request = Picasso.get().load(uri);
                    int errorId = Drawables.bg_jw_playlist_placeholder_image;
                    if (errorId == 0) {
                        throw new IllegalArgumentException("Error image resource invalid.");
                    }
                    // On a failed load the placeholder drawable is shown instead.
                    request.error(errorId);
                    request.noPlaceholder();
                    request.into(imageView);
                }
                return;
            case 4:
                gc_2.B((AppLovinAdDisplayListener) target, (AppLovinAd) argument);
                return;
            case 5:
                ImageViewUtils.c((Uri) argument, (ImageView) target);
                return;
            case 6:
                // Guava's thread-renaming run: the task runs under the supplied thread name, then the old name returns.
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                thread.setName((String) ((Supplier) target).get());
                try {
                    ((Runnable) argument).run();
                } finally {
                    // Restored in finally so the old name comes back even when the task throws.
                    thread.setName(oldName);
                }
                return;
            case 7:
                nk_2.b((LevelPlayInitListener) target, (dq) argument);
                return;
            case 8:
                zj_2.r((zj_2) target, (LevelPlayAdInfo) argument);
                return;
            case 9:
                bl_2.e((bl_2) target, (q6_2) argument);
                return;
            case 10:
                Set set = (Set) target;
                uh0.e((HashSet) set, (nj0) argument);
                return;
            case 11:
                wg_2.g((wg_2) target, (p3_2) argument);
                return;
            case 12:
                com.google.android.exoplayer2.drm.e.a_2 drmListener = (com.google.android.exoplayer2.drm.e.a_2) target;
                int index = drmListener.a;
                MediaSource.MediaPeriodId periodId = drmListener.b;
                ((com.google.android.exoplayer2.drm.e) argument).q(index, periodId);
                return;
            case 13:
                ha_2.c((RewardedCallback) target, (Rewarded) argument);
                return;
            case 14:
                // Kind 14 mirrors kind 1 for video, reporting the released decoder's name through
                // the video event dispatcher.
                VideoRendererEventListener.EventDispatcher videoDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                int videoLevel = Util.SDK_INT;
                videoDispatcher.decoderReleased((String) argument);
                return;
            default:
                ((EventHandler) target).onEvent((PlayerEvent) argument);
                return;
        }
    }
}
