/* Stand-in for the video player SDK's logo view (the SDK is not served by any registry here): a frame holding the
 * logo's image (u), whose shown state follows its view model v (the logo's model), set when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.viewmodel.AdsController;

public class LogoView extends FrameLayout {
    public static int y;
    public AdsController v;
    public final ImageView u;

    public LogoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        u = new ImageView(context);
        addView(u);
    }
}
