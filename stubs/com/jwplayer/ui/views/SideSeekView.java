/* Stand-in for the video player SDK's side-seek view (the SDK is not served by any registry here): the rewind (x)
 * and forward (y) arrows shown on a double tap, squares of their own colours at the left and right. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SideSeekView extends FrameLayout {
    public final View x;
    public final View y;

    public SideSeekView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        x = Placeholders.square(context, 0xFF4527A0);
        y = Placeholders.square(context, 0xFF558B2F);
        addView(x, new LayoutParams(x.getLayoutParams().width, x.getLayoutParams().height, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(y, new LayoutParams(y.getLayoutParams().width, y.getLayoutParams().height, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}
