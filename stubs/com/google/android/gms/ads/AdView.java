/* Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served here): an empty view; no ad is ever shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
