package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Stand-in for Google Cast's CastContext (play-services-cast-framework is not served here). The player
 * asks for it only when the cast feature is available, which it never is without the real library.
 */
public final class CastContext {
    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static CastContext getSharedInstance(Context context) {
        throw new IllegalStateException("Google Cast is not available");
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
