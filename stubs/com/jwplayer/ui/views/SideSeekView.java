/* Stand-in for the video player SDK's side-seek view (the SDK is not served by any registry here): the rewind (x)
 * and forward (y) arrows shown on a double tap. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SideSeekView extends FrameLayout {
    public final View x;
    public final View y;

    public SideSeekView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        x = new ImageView(context);
        y = new ImageView(context);
        addView(x);
        addView(y);
    }
}
