/*
 * Builds JavaScript calls to jwplayer.mobileSdk.trigger with two to five arguments. Each script is
 * handed to webView.a with two true flags and an empty Plugin array.
 */
package app.player3;

import app.tasks.JsStrings;

import app.features.Plugin;

import com.google.android.gms.internal.pal.q2_2;


public final class WebEventDispatcher {
    public final com.longtailvideo.jwplayer.f.g_2 webView;
    public final q2_2 webViewClient;

    public WebEventDispatcher(com.longtailvideo.jwplayer.f.g_2 webView, q2_2 webViewClient) {
        this.webView = webView;
        this.webViewClient = webViewClient;
    }

    public final q2_2 getWebViewClient() {
        return this.webViewClient;
    }


    /**
     * JsStrings.concat gets the arguments as given, and this class adds no quoting or escaping, so
     * each argument must already be a valid JavaScript expression, such as a quoted event name or
     * an object literal.
     */
    public final void triggerEvent(String string, String string2) {
        String script = JsStrings.concat("jwplayer.mobileSdk.trigger(", string, ", ", string2, ");");
        this.webView.a(script, true, true, new Plugin[0]);
    }


    /**
     * Same pattern as the two-argument form with one more argument set off by ", "; the later
     * overloads extend it up to five arguments.
     */
    public final void triggerEvent(String string, String string2, String string3) {
        String script = JsStrings.concat("jwplayer.mobileSdk.trigger(", string, ", ", string2, ", ", string3, ");");
        com.longtailvideo.jwplayer.f.g_2 webView = this.webView;
        Plugin[] plugins = new Plugin[0];
        webView.a(script, true, true, plugins);
    }


    public final void triggerEvent(String string, String string2, String string3, String string4) {
        String script = JsStrings.concat("jwplayer.mobileSdk.trigger(", string, ", ", string2, ", ", string3, ", ", string4, ");");
        this.webView.a(script, true, true, new Plugin[0]);
    }


    public final void triggerEvent(String string, String string2, String string3, String string4, String string5) {
        String script = JsStrings.concat("jwplayer.mobileSdk.trigger(", string, ", ", string2, ", ", string3, ", ", string4, ", ", string5, ");");
        com.longtailvideo.jwplayer.f.g_2 webView = this.webView;
        Plugin[] plugins = new Plugin[0];
        webView.a(script, true, true, plugins);
    }
}
