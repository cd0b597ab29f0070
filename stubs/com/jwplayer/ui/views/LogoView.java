/* Stand-in for the video player SDK's logo view (the SDK is not served by any registry here): an image view
 * whose shown state follows its view model v (the logo's model), set when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.viewmodel.AdsController;

public class LogoView extends ImageView {
    public AdsController v;

    public LogoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
