package com.jwplayer.a;

import android.os.Handler;

import adsui.AdsUiFactory;

import androidx.mediarouter.media.MediaRouter;

import buses.SetupEventBus;

import com.google.android.gms.cast.framework.CastContext;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

/** Stand-in for the player SDK's cast session handler (not served); built with the player's cast parts, it does nothing. */
public final class h_2 {
    public h_2(CastContext castContext, MediaRouter mediaRouter, a_2 sessionSource, Handler handler,
               LifecycleEventDispatcher lifecycle, SetupEventBus setupEvents,
               com.longtailvideo.jwplayer.f.c.d routeHelper, AdsUiFactory adsUiFactory) {
    }
}
