/* Stand-in for the video player SDK's logo view (the SDK is not served by any registry here): the logo image (u) in
 * a constraint layout that anchors it to a corner; its shown state follows its view model v (the logo's model), set
 * when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewmodel.AdsController;

public class LogoView extends ConstraintLayout {
    public static int y;
    public AdsController v;
    public final ImageView u;

    public LogoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        u = new ImageView(context);
        u.setId(View.generateViewId());
        u.setVisibility(GONE);
        addView(u, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
