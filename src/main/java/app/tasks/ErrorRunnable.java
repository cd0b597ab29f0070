/*
 * Carries four objects (target, payload, extra, details) for a deferred call chosen by kind. Kind
 * 0 forwards a load event, with its index and period id from a Pair plus load info and media data,
 * to the listener of the forwarding listener's owner. Kind 1 passes the load event, the media data
 * and the listener that should receive them to a static helper of the media3 EventDispatcher.
 * Every other kind reports a plugin error with a tag, a message and details.
 */
package app.tasks;

import android.util.Pair;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import io.appmetrica.analytics.impl.B0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import playlist.ForwardingListener;
import source.LoadInfo;
import source.MediaData;
import source.MediaItemSource;
import source.SourceEventListener;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object details;

    /**
     * Here kind is the last constructor argument, after the four objects given in call order.
     */
    public ErrorRunnable(Object target, Object payload, Object extra, Object details, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.details = details;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ForwardingListener owner = (ForwardingListener) target;
                SourceEventListener controller = owner.this$0.eventListener;
                // The Pair is split so that the listener receives the index and the period id as
                // separate arguments.
                Pair<Integer, MediaItemSource.PeriodId> info = (Pair) payload;
                LoadInfo load = (LoadInfo) extra;
                MediaData player = (MediaData) details;
                controller.onLoadEvent(info.first, info.second, load, player);
                return;
            }
            case 1: {
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) target;
                MediaSourceEventListener listener = (MediaSourceEventListener) payload;
                LoadEventInfo loadInfo = (LoadEventInfo) extra;
                MediaLoadData data = (MediaLoadData) details;
                MediaSourceEventListener.EventDispatcher.c(dispatcher, listener, loadInfo, data);
                return;
            }
            default: {
                B0 component = (B0) target;
                String tag = (String) payload;
                String message = (String) extra;
                // This local has the same name as the field, so the cast reads this.details
                // explicitly.
                PluginErrorDetails details = (PluginErrorDetails) this.details;
                B0.a(component, tag, message, details);
            }
        }
    }
}
