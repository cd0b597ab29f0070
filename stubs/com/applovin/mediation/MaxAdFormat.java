/* Stand-in for the AppLovin MAX SDK, which no registry here serves: the members the app calls. Nothing is requested; every load answers "no fill". */
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", new AppLovinSdkUtils.Size(320, 50));
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", new AppLovinSdkUtils.Size(300, 250));
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE", new AppLovinSdkUtils.Size(0, 0));

    private final String label;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, AppLovinSdkUtils.Size size) {
        this.label = label;
        this.size = size;
    }

    public String getLabel() { return label; }
    public AppLovinSdkUtils.Size getSize() { return size; }
}
