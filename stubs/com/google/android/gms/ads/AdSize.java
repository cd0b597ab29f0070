/* Stand-in for the Google Mobile Ads SDK (Ad Manager), which no registry here serves: the members the app calls. Nothing is requested; every load answers "no fill". */
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
