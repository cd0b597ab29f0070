/*
 * Receives an interstitial load result: when the task's loader reports success, onAdLoaded puts
 * that loader into the adapter's b under the request's ad unit id.
 */
package app.scar;

import adrequest.AdLoadListener;

public final class InterstitialLoadListener implements AdLoadListener {

    public final InterstitialLoadTask task;

    public InterstitialLoadListener(InterstitialLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onAdLoaded() {
        // All three values come through the task, so the loader registered is exactly the one that
        // task started.
        task.adapter.b.put(task.adRequestInfo.adUnitId, task.loader);
    }
}
