/*
 * Deferred two-argument calls selected by kind. Most branches cast target and payload and hand
 * both to a static helper or a listener method, but two branches hold real logic. Kind 10 stores
 * the result of the owner's e(...) call in an item only when the owner's field p is non-zero and
 * the item's flag d is false, and then adds the item to the owner's collection n. The default
 * branch adds a provider's value to a lazily built set, or queues the provider while that set does
 * not exist yet.
 */
package app.tasks;

import android.adservices.topics.GetTopicsRequest;
import android.os.Looper;
import android.util.Pair;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.ironsource.ck_2;
import com.ironsource.dp;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.zo;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.yandex.mobile.ads.impl.bg1;
import com.yandex.mobile.ads.impl.fl0;
import com.yandex.mobile.ads.impl.wk1;
import com.yandex.mobile.ads.impl.yf1;

import components.LazySet;
import inject.Provider;
import playlist.ForwardingListener;
import source.MediaItemSource;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public EventRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ForwardingListener owner = (ForwardingListener) target;
                com.google.android.exoplayer2.drm.e component = owner.this$0.eventListener;
                Pair<Integer, MediaItemSource.PeriodId> info = (Pair) payload;
                // Same listener path as case 1 of ActionRunnable, but this branch calls s instead
                // of h, with the index and period id from the Pair.
                component.s(info.first, info.second);
                return;
            }
            case 1: {
                VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) target;
                Exception error = (Exception) payload;
                VideoRendererEventListener.EventDispatcher.b(dispatcher, error);
                return;
            }
            case 2: {
                com.applovin.impl.sdk.q_2 info = (com.applovin.impl.sdk.q_2) target;
                GetTopicsRequest request = (GetTopicsRequest) payload;
                com.applovin.impl.sdk.q_2.a(info, request);
                return;
            }
            case 3: {
                ck_2 provider = (ck_2) target;
                LevelPlayAdError error = (LevelPlayAdError) payload;
                ck_2.k(provider, error);
                return;
            }
            case 4: {
                dp controller = (dp) target;
                RewardedAd ad = (RewardedAd) payload;
                dp.b(controller, ad);
                return;
            }
            case 5: {
                zo ad = (zo) target;
                IronSourceError error = (IronSourceError) payload;
                zo.i(ad, error);
                return;
            }
            case 6: {
                com.monetization.ads.exo.drm.f.a_2 event = (com.monetization.ads.exo.drm.f.a_2) target;
                com.monetization.ads.exo.drm.f result = (com.monetization.ads.exo.drm.f) payload;
                com.monetization.ads.exo.drm.f.a_2.d(event, result);
                return;
            }
            case 7: {
                BiddingBaseManager manager = (BiddingBaseManager) target;
                BiddingSignals signals = (BiddingSignals) payload;
                BiddingBaseManager.a(manager, signals);
                return;
            }
            case 8: {
                bg1 reporter = (bg1) target;
                wk1 result = (wk1) payload;
                bg1.f(reporter, result);
                return;
            }
            case 9: {
                yf1 viewer = (yf1) target;
                fl0 error = (fl0) payload;
                yf1.c(viewer, error);
                return;
            }
            case 10: {
                com.google.android.exoplayer2.drm.b_2.d item = (com.google.android.exoplayer2.drm.b_2.d) target;
                com.google.android.exoplayer2.drm.b_2 p = item.this$0;
                // Both guards are checked when the task runs. An item whose flag d was set after
                // the task was posted, or an owner whose p is 0 by then, is skipped, and nothing
                // is added to n.
                if (p.p != 0 && !item.d) {
                    Looper looper = p.t;
                    // The owner's looper must already be set. getClass() turns a null looper into
                    // an immediate NullPointerException before e() is called.
                    looper.getClass();
                    // The item's b, the payload cast to TrackFormat and false are passed to e().
                    // The result replaces any earlier value in item.c.
                    item.c = p.e(looper, item.b, (TrackFormat) payload, false);
                    // The item joins the owner's collection n only after c is assigned, so
                    // anything that later takes it from n finds c already set.
                    p.n.add(item);
                }
                return;
            }
            default: {
                LazySet p = (LazySet) target;
                Provider event = (Provider) payload;
                // Checking values and adding happen under the set's monitor, so they form one step
                // with respect to any other code that synchronizes on the same set.
                synchronized (p) {
                    // While values is null, the provider is queued without being evaluated. Once
                    // values exists, the provider's get() runs right away, inside the lock, and
                    // its result is stored.
                    if (p.values == null) {
                        p.pendingProviders.add(event);
                    } else {
                        p.values.add(event.get());
                    }
                }
            }
        }
    }
}
