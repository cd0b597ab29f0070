/*
 * Carries one interstitial request from GmaScarAdapter.a to MainThreadExecutor. Its run starts the
 * loader's load with a listener that points back at this task, and the listener reaches the
 * adapter, unit id and loader that way.
 */
package app.scar;

import adrequest.AdRequestInfo;

import adloaders.InterstitialLoader;

public final class InterstitialLoadTask implements Runnable {

    public final InterstitialLoader loader;
    public final GmaScarAdapter adapter;
    public final AdRequestInfo adRequestInfo;

    public InterstitialLoadTask(GmaScarAdapter adapter, InterstitialLoader loader, AdRequestInfo adRequestInfo) {
        this.adapter = adapter;
        this.loader = loader;
        this.adRequestInfo = adRequestInfo;
    }

    @Override
    public final void run() {
        // A new listener is made on each run, so running the task twice starts two loads on the
        // same loader.
        loader.load(new InterstitialLoadListener(this));
    }
}
