package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A Volley error listener that ignores the error (fire-and-forget requests such as tracking reports).
 */
public final class ErrorListener implements Response.ErrorListener {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
