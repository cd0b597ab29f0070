/* Stand-in for Google Cast's CastContext (play-services-cast-framework is not served here): made once, it publishes
 * the stand-in cast devices (CastDevicesProvider) on the app's media router, as the Cast library publishes the
 * devices it discovers. */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

public final class CastContext {
    private static CastContext instance;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(Context context) {
        MediaRouter.getInstance(context).addProvider(new CastDevicesProvider(context));
    }

    public static CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(context);
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
