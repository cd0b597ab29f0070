package com.google.android.gms.internal.pal;

import com.longtailvideo.jwplayer.f.g_2;

/**
 * The settings of the player's web view, kept beside the web core they belong to.
 */
public final class q2_2 {
    public final g_2 webView;

    public q2_2(g_2 webView) {
        this.webView = webView;
    }
}
