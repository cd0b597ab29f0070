/*
 * Carries one rewarded request from GmaScarAdapter.c to MainThreadExecutor. Its run starts the
 * loader's load with a listener that points back at this task, and the listener reaches the
 * adapter, unit id and loader that way.
 */
package app.scar;

import adrequest.AdRequestInfo;

import adloaders.RewardedLoader;

public final class RewardedLoadTask implements Runnable {

    public final RewardedLoader loader;
    public final GmaScarAdapter adapter;
    public final AdRequestInfo adRequestInfo;

    public RewardedLoadTask(GmaScarAdapter adapter, RewardedLoader loader, AdRequestInfo adRequestInfo) {
        this.adapter = adapter;
        this.loader = loader;
        this.adRequestInfo = adRequestInfo;
    }

    @Override
    public final void run() {
        // Each run makes a fresh listener, so running the task twice starts two loads on the same
        // loader.
        loader.load(new RewardedLoadListener(this));
    }
}
