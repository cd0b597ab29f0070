/* Stand-in for the video player SDK's overlay (the SDK is not served by any registry here): the item's title (u),
 * description (v) and poster (w) over the video; x is its view model, set when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewmodel.PlaylistItemViewModel;

public class OverlayView extends LinearLayout {
    public static int B;
    public final TextView u;
    public final TextView v;
    public final ImageView w;
    public PlaylistItemViewModel x;

    public OverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        w = new ImageView(context);
        u = new TextView(context);
        v = new TextView(context);
        addView(w);
        addView(u);
        addView(v);
    }

    /** Shows the overlay while the config keeps it on (unset counts as on) and its model shows it. */
    public void q(Boolean enabled, Boolean shown) {
        setVisibility(!Boolean.FALSE.equals(enabled) && Boolean.TRUE.equals(shown) ? VISIBLE : GONE);
    }
}
