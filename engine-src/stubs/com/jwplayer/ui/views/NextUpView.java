/* Stand-in for the video player SDK's next-up prompt (the SDK is not served by any registry here): the next item's
 * image (c), title (d_3) and countdown text (f), as plain views with the members the player's
 * bindings call; h is its view model, set when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewmodel.NextUpViewModel2;

public class NextUpView extends LinearLayout {
    public NextUpViewModel2 h;
    public final ImageView c;
    public final TextView d_3;
    public final TextView f;

    public NextUpView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        c = new ImageView(context);
        d_3 = new TextView(context);
        f = new TextView(context);
        addView(c);
        addView(d_3);
        addView(f);
    }
}
