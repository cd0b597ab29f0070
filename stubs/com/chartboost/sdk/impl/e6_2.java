/* Stand-in for an ad network SDK's ad view (the SDK is not served by any registry here): ads get no fill, so the
 * view shows nothing and a click on it has nothing to open. */
package com.chartboost.sdk.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class e6_2 extends FrameLayout {
    public e6_2(Context context) {
        super(context);
    }

    public static void a(e6_2 view, View clicked) {
    }
}
