/*
 * Sends close-reason tracking pings as uncached GET requests through one Volley queue held in
 * VolleyHolder. The constructor creates that queue if needed and registers the instance for
 * ON_DESTROY, where onAction stops it, which halts the queue every instance shares.
 */
package app.omid;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import app.callbacks.ActionListener;
import app.callbacks.LifecycleEvent;
import listeners.ErrorListener;
import listeners.ResponseListener;
import app.volley.VolleyHolder;

public final class OmidTrackingReporter implements ActionListener {

    @NonNull
    public final RequestQueue requestQueue;

    public OmidTrackingReporter(
            @NonNull Context context,
            @NonNull LifecycleEventDispatcher lifecycleEventDispatcher) {
        // One request queue is shared by all instances and created on first use.
        if (VolleyHolder.requestQueue == null) {
            VolleyHolder.requestQueue = Volley.newRequestQueue(context);
        }
        this.requestQueue = VolleyHolder.requestQueue;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    public final void sendReport(
            @NonNull String trackingUrlTemplate,
            int closeReason) {
        RequestQueue queue = this.requestQueue;
        Cache requestCache = queue.getCache();
        // This empties the whole shared cache, not only entries for this URL.
        requestCache.clear();
        // Every [REASON] is replaced, so closeReason 3 turns reason=[REASON] into reason=3, and a
        // template without it is sent unchanged.
        String url = trackingUrlTemplate.replace(
                "[REASON]",
                String.valueOf(closeReason)
        );
        Request<String> request = new StringRequest(
                Request.Method.GET,
                url,
                new ResponseListener(22),
                new ErrorListener(24));
        // Disabling caching per request sends each repeated identical ping again.
        request.setShouldCache(false);
        queue.add(request);
    }

    @Override
    public final void onAction() {
        this.requestQueue.stop();
    }
}
