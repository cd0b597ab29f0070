/* Stand-in for the video player SDK's VAST ad controls (the SDK is not served by any registry here): the ad's
 * pause/resume (g, the words "Duraklat/Devam"), resume (h, the word "Devam"), skip (j, the words "Reklamı geç") and
 * click-through (clickThrough, the words "Reklama git") buttons, its texts (i: the ad's title or countdown), overlay
 * (d_3), progress (l) and other parts (squares of their own colours; f lit while activated), as plain views with the
 * members the player's bindings call; b is its view model, set when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.longtailvideo.jwplayer.vast.ui.VastSkipButton;

import app.viewmodel.PlayerConfig2;

public class VastAdsView extends LinearLayout {
    public static int o;
    public PlayerConfig2 b;
    public final View d_3;
    public final View f;
    public final View g;
    public final View h;
    public final TextView i;
    public final VastSkipButton j;
    public final View k;
    public final ProgressBar l;
    public final View m;
    /** The ad's click-through: a tap is the ad's click. */
    public final TextView clickThrough;
    /** Whether the ad is paused from these controls. */
    public boolean n;

    public VastAdsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        d_3 = add(Placeholders.square(context, 0xFF455A64));
        f = add(Placeholders.square(context, 0xFF00838F, 0xFFF9A825));
        g = add(Placeholders.word(new TextView(context), "Duraklat/Devam", 0xFFC62828));
        h = add(Placeholders.word(new TextView(context), "Devam", 0xFF00695C));
        i = add(new TextView(context));
        j = add(Placeholders.word(new VastSkipButton(context), "Reklamı geç", 0xFF283593));
        k = add(Placeholders.square(context, 0xFF827717));
        l = add(new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        m = add(Placeholders.square(context, 0xFFAD1457));
        clickThrough = add(Placeholders.word(new TextView(context), "Reklama git", 0xFF6A1B9A));
    }

    private <V extends View> V add(V view) {
        addView(view);
        return view;
    }
}
