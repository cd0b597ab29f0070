/*
 * Three untyped fields serve five callbacks, and each callback casts them to its own types: an
 * activity callback, a media3 load event, a Task continuation, an x2 unit of work and a string
 * callback. Only the continuation has logic: it turns a token task and an ID task into either a
 * failed Task or a Task holding an HTTP connection prepared by the client object. execute() writes
 * an event into the owner's store before calling owner.a.b with the same context.
 */
package androidx.media3.exoplayer.analytics;

import android.app.Activity;
import android.util.Log;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.applovin.impl.fi_2;
import com.applovin.impl.ge_2;
import com.applovin.impl.lb_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.j_2;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import p2.n_2;
import p2.s_2;

import w2.d;

public final class LoadEventInvoker implements ListenerSet.Event, com.applovin.impl.r_2.b_2, fi_2.a_2, Continuation, x2.b_2.a_2 {
    public final Object eventTime;
    public final Object loadEventInfo;
    public final Object mediaLoadData;

    public LoadEventInvoker(Object eventTime, Object loadEventInfo, Object mediaLoadData) {
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.applovin.impl.r_2.b_2
    public final void a(Activity activity) {
        com.applovin.impl.b0_2.b((com.applovin.impl.z_2) this.eventTime, (lb_2) this.loadEventInfo, (j_2) this.mediaLoadData, (MaxDebuggerWaterfallSegmentsActivity) activity);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) this.eventTime, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, (AnalyticsListener) listener);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.e client = (com.google.firebase.remoteconfig.internal.e) this.eventTime;
        Task tokenTask = (Task) this.loadEventInfo;
        Task result;
        // The token task is checked before the ID task, so when both failed the returned Task
        // carries only the token error. Both tasks are expected to be complete, because
        // isSuccessful is false for a task that has not finished.
        if (!tokenTask.isSuccessful()) {
            result = Tasks.forException(new ca.f("Firebase Installations failed to get installation auth token for config update listener connection.",
                    tokenTask.getException()));
        } else {
            Task idTask = (Task) this.mediaLoadData;
            if (!idTask.isSuccessful()) {
                result = Tasks.forException(new ca.f("Firebase Installations failed to get installation ID for config update listener connection.",
                        idTask.getException()));
            } else {
                HttpURLConnection connection;
                try {
                    URL url;
                    try {
                        url = new URL(client.c(client.l));
                    } catch (MalformedURLException e) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                        url = null;
                    }
                    // openConnection only creates the connection object; client.i then receives it
                    // with the installation ID and token before it is wrapped in the result.
                    connection = (HttpURLConnection) url.openConnection();
                    String token = ((h9.j_2) tokenTask.getResult()).a();
                    client.i(connection, (String) idTask.getResult(), token);
                } catch (IOException e) {
                    return Tasks.forException(new ca.f("Failed to open HTTP stream connection", e));
                }
                result = Tasks.forResult(connection);
            }
        }
        return result;
    }

    @Override // x2.b_2.a_2
    public final Object execute() {
        u2.a_2 owner = (u2.a_2) this.eventTime;
        d store = owner.d;
        n_2 event = (n_2) this.mediaLoadData;
        s_2 context = (s_2) this.loadEventInfo;
        // The event is stored before owner.a.b runs with the same context and 1, and the caller of
        // execute() receives only null.
        store.o((p2.j_2) context, event);
        owner.a.b(context, 1);
        return null;
    }

    @Override // com.applovin.impl.fi_2.a_2
    public final void a(Object value) {
        // The callback value is cast to String and forwarded together with the held service, ge_2
        // and a_3 objects.
        MediationServiceImpl.h((MediationServiceImpl) this.eventTime, (ge_2) this.loadEventInfo, (com.applovin.impl.mediation.ads.a_2.a_3) this.mediaLoadData, (String) value);
    }
}
