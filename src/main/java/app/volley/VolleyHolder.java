package app.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.callbacks.ActionListener;
import app.callbacks.DismissListener;

/**
 * Holds the one Volley request queue the player's parts share. Registered for ON_CREATE (onDismiss)
 * and ON_DESTROY (onAction) of the player's lifecycle: the shared queue runs again when a new owner is
 * created and stops when it is destroyed.
 */
public final class VolleyHolder implements DismissListener, ActionListener {
    public static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onDismiss() {
        if (requestQueue != null) {
            requestQueue.start();
        }
    }

    @Override
    public void onAction() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
