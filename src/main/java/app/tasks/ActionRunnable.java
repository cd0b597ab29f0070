/*
 * Packs a deferred call into one Runnable: the constructor stores an integer kind plus a target
 * and a payload, and run() switches on kind, casts both objects to the types that branch expects
 * and makes a single call with them. Kinds 0 to 18 each expect a fixed pair of types, and any
 * other value falls to the default branch, which treats the pair as an event provider and an
 * event. The caller must choose kind to match the real classes of target and payload, because a
 * mismatch shows up only when run() executes, as a ClassCastException.
 */
package app.tasks;

import android.app.Activity;
import android.net.Uri;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import ads.AdViewHolder;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.t7_2;
import com.ironsource.kt;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.w6_2;
import com.ironsource.xn;
import com.ironsource.zj_2;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.yandex.mobile.ads.impl.d71;
import com.yandex.mobile.ads.impl.nj0;
import com.yandex.mobile.ads.impl.p3_2;
import com.yandex.mobile.ads.impl.tf_2;
import com.yandex.mobile.ads.impl.uh0;
import com.yandex.mobile.ads.impl.uv;
import com.yandex.mobile.ads.impl.wh_2;

import java.util.HashSet;
import java.util.Set;

import player.events.SourceEvent;
import observers.LifecycleWatcher;
import playlist.ForwardingListener;
import providers.EventProvider;
import source.MediaItemSource;
import state.StateHolder;
import state.StateListener;
import util.Logger;
import util.Platform;
import video.VideoEvents;
import web.JsBridge;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). It is final, so one instance performs the same call every time
     * it runs.
     */
    public final int kind;
    /**
     * First object of the call, usually the one acted on. Its required class depends on kind.
     */
    public final Object target;
    /**
     * Second object of the call. Several branches dereference it at once (cases 1, 13, 14 and 17),
     * so there it must not be null.
     */
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DateKeySelector selector = (DateKeySelector) target;
                QueuedMessage msg = (QueuedMessage) payload;
                // getClass() only forces a NullPointerException when the selector is null. The
                // selector takes no other part in this branch.
                selector.getClass();
                try {
                    // Acquires the message's monitor before delivery.
                    synchronized (msg) {}
                    // The message is marked processed in the finally block, so a delivery that
                    // throws still counts as done before the exception leaves this method.
                    try {
                        msg.target.handleMessage(msg.type, msg.payload);
                    } finally {
                        msg.markProcessed(true);
                    }
                    return;
                } catch (PlayerException e) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                ForwardingListener owner = (ForwardingListener) target;
                // The call goes through the listener held by the forwarding listener's enclosing
                // owner. The Pair carries an Integer index in first and the period id in second.
                com.google.android.exoplayer2.drm.e drmManager = owner.this$0.eventListener;
                Pair<Integer, MediaItemSource.PeriodId> info = (Pair) payload;
                drmManager.h(info.first, info.second);
                return;
            }
            case 2: {
                StateHolder group = (StateHolder) target;
                StateListener item = (StateListener) payload;
                // The holder's enabled value is read when the task runs, not when it was built, so
                // the listener gets the state current at that moment.
                item.onStateChanged(group.enabled);
                return;
            }
            case 3: {
                com.applovin.impl.mediation.g_2 activity = (com.applovin.impl.mediation.g_2) target;
                com.applovin.impl.mediation.g_2.t(activity, (Activity) payload);
                return;
            }
            case 4: {
                ImageView view = (ImageView) target;
                Uri uri = (Uri) payload;
                ImageViewUtils.e(uri, view);
                return;
            }
            case 5: {
                kt callback = (kt) target;
                xn[] types = (xn[]) payload;
                kt.h(callback, types);
                return;
            }
            case 6: {
                w6_2 btn = (w6_2) target;
                IronSourceError error = (IronSourceError) payload;
                w6_2.c(btn, error);
                return;
            }
            case 7: {
                zj_2 ad = (zj_2) target;
                LevelPlayAdError error = (LevelPlayAdError) payload;
                zj_2.n(ad, error);
                return;
            }
            case 8: {
                ShowOperationState state = (ShowOperationState) target;
                String data = (String) payload;
                ShowOperationState.b(state, data);
                return;
            }
            case 9: {
                d71 view = (d71) target;
                d71.b_2 block = (d71.b_2) payload;
                d71.a(view, block);
                return;
            }
            case 10: {
                tf_2.a_2 view = (tf_2.a_2) target;
                uv type = (uv) payload;
                tf_2.a_2.g(view, type);
                return;
            }
            case 11: {
                Set<nj0> set = (Set<nj0>) target;
                nj0 wrapper = (nj0) payload;
                // The set is cast to HashSet, so a target of any other Set implementation fails
                // here with ClassCastException.
                uh0.b((HashSet<nj0>) set, wrapper);
                return;
            }
            case 12: {
                wh_2 state = (wh_2) target;
                p3_2 ad = (p3_2) payload;
                wh_2.d(state, ad);
                return;
            }
            case 13: {
                com.google.android.exoplayer2.drm.e.a_2 keeper = (com.google.android.exoplayer2.drm.e.a_2) target;
                // The index and period id come from the stored object in target and the manager to
                // notify comes from payload. This is the reverse of case 1, where the Pair is the
                // payload.
                int index = keeper.a;
                MediaItemSource.PeriodId ids = keeper.b;
                com.google.android.exoplayer2.drm.e manager = (com.google.android.exoplayer2.drm.e) payload;
                manager.s(index, ids);
                return;
            }
            case 14: {
                LifecycleWatcher obs = (LifecycleWatcher) target;
                // Null check on the watcher before it is registered with the lifecycle passed in
                // payload.
                obs.getClass();
                Lifecycle lifecycle = (Lifecycle) payload;
                lifecycle.a(obs);
                return;
            }
            case 15: {
                InterstitialCallback cb = (InterstitialCallback) target;
                Interstitial ad = (Interstitial) payload;
                t7_2.b(cb, ad);
                return;
            }
            case 16: {
                VideoEvents.Dispatcher listener = (VideoEvents.Dispatcher) target;
                // Null check on the dispatcher before its inner listener is read.
                listener.getClass();
                Exception error = (Exception) payload;
                int i = Platform.SDK_INT;
                // The exception is passed through unchanged to the listener held by the
                // dispatcher.
                listener.listener.onVideoCodecError(error);
                return;
            }
            case 17: {
                JsBridge bridge = (JsBridge) target;
                String name = bridge.name;
                WebView view = (WebView) payload;
                // The bridge is exposed to the page's scripts under its own name field. Scripts
                // see it only after the WebView next loads a page.
                view.addJavascriptInterface(bridge, name);
                return;
            }
            case 18: {
                AdViewHolder adView = (AdViewHolder) target;
                String id = (String) payload;
                // Forwards the id string to the ad view held by the holder.
                adView.adView.setProviderId(id);
                return;
            }
            // Every kind not listed above reaches here, including negative values.
            default: {
                EventProvider provider = (EventProvider) target;
                SourceEvent event = (SourceEvent) payload;
                provider.onEvent(event);
            }
        }
    }
}
