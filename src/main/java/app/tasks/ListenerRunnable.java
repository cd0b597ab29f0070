/*
 * Runs one deferred call with three arguments, chosen by kind. Kind 0 passes media data, plus the
 * index and period id from a Pair, to the owner's event listener. Kinds 1 and 2 hand media3
 * objects to static helpers of EventDispatcher and ServerSideAdInsertionMediaSource. Kinds 3 and 4
 * and the default branch forward a message, an error or a placement, with a second object, to
 * static helpers. Any kind outside 0 to 4 reaches the default branch.
 */
package app.tasks;

import android.util.Pair;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;

import com.google.common.collect.ImmutableMap;
import com.ironsource.ck_2;
import com.ironsource.lk_2;
import com.ironsource.mediationsdk.model.Placement;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import playlist.ForwardingListener;
import source.MediaData;
import source.MediaItemSource;
import source.SourceEventListener;

public final class ListenerRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * kind is the second argument, between target and the two objects passed on to the call.
     */
    public ListenerRunnable(Object target, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ForwardingListener owner = (ForwardingListener) target;
                SourceEventListener controller = owner.this$0.eventListener;
                // The Pair's first element is the Integer index and its second is the period id.
                // The listener receives both unpacked, along with the media data.
                Pair<Integer, MediaItemSource.PeriodId> info = (Pair) payload;
                MediaData player = (MediaData) extra;
                controller.onMediaData(info.first, info.second, player);
                return;
            }
            case 1: {
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) target;
                MediaSourceEventListener listener = (MediaSourceEventListener) payload;
                MediaLoadData data = (MediaLoadData) extra;
                MediaSourceEventListener.EventDispatcher.e(dispatcher, listener, data);
                return;
            }
            case 2: {
                ServerSideAdInsertionMediaSource ssai = (ServerSideAdInsertionMediaSource) target;
                // The map and the timeline are passed on unchanged, so this task only carries the
                // call to whichever thread runs it.
                ImmutableMap states = (ImmutableMap) payload;
                Timeline timeline = (Timeline) extra;
                ServerSideAdInsertionMediaSource.a(ssai, states, timeline);
                return;
            }
            case 3: {
                com.applovin.impl.mediation.g_2 activity = (com.applovin.impl.mediation.g_2) target;
                String message = (String) payload;
                // extra is itself a Runnable. It is handed on to the helper, not run here.
                Runnable logger = (Runnable) extra;
                com.applovin.impl.mediation.g_2.d(activity, message, logger);
                return;
            }
            case 4: {
                ck_2 ad = (ck_2) target;
                LevelPlayAdError error = (LevelPlayAdError) payload;
                // Error and info both go to the helper, so a null info is passed on as null.
                LevelPlayAdInfo info = (LevelPlayAdInfo) extra;
                ck_2.r(ad, error, info);
                return;
            }
            default: {
                lk_2 ad = (lk_2) target;
                Placement placement = (Placement) payload;
                LevelPlayAdInfo info = (LevelPlayAdInfo) extra;
                lk_2.e(ad, placement, info);
            }
        }
    }
}
