package listeners;

import com.android.volley.Response;

/**
 * A Volley response listener that ignores the response (fire-and-forget requests such as tracking reports).
 */
public final class ResponseListener implements Response.Listener<String> {
    public final int kind;

    public ResponseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
    }
}
