/* Stand-in for an internal Runnable of the Google Mobile Ads SDK (not served here): kind 1 runs a SCAR banner loader's load. */
package com.google.android.gms.internal.ads;

import adloaders.BannerLoader;

public final class s6_2 implements Runnable {
    public final BannerLoader loader;
    public final int kind;

    public s6_2(BannerLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.load();
    }
}
