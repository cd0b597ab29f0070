/* Stand-in for the video player SDK's next-up prompt (the SDK is not served by any registry here): a plain
 * container with the next item's image (c) and its image loader (g), whose shown state follows its view model h
 * (the next-up model), set when the controls are attached; d_3 shows the next item's title, f the seconds left,
 * closeButton (the word "Kapat") closes it. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewmodel.NextUpViewModel2;

public class NextUpView extends LinearLayout {
    public NextUpViewModel2 h;
    public final cc.b_2 g = new cc.c_2();
    public final ImageView c;
    /** The next-up label, and its fixed text (k) and countdown format (j). */
    public final TextView f;
    public final String j;
    public final String k;
    public final TextView d_3;
    public final View closeButton;

    public NextUpView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        c = new ImageView(context);
        addView(c);
        f = new TextView(context);
        addView(f);
        d_3 = new TextView(context);
        addView(d_3);
        closeButton = Placeholders.word(new TextView(context), "Kapat", 0xFF616161);
        addView(closeButton);
        j = context.getString(com.brivotor.core.R.string.jwplayer_next_up_in);
        k = context.getString(com.brivotor.core.R.string.jwplayer_next_up);
    }
}
