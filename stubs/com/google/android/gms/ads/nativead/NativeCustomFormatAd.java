/* Stand-in for Google Mobile Ads' custom-format native ad (the SDK is not served here): the ad an asset click reports to. */
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    void performClick(String assetName);
}
