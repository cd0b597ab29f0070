/* Stand-in for the video player SDK's VAST ad controls (the SDK is not served by any registry here): the ad's
 * pause/resume (g, a square lit while activated), resume (h, the word "Devam"), click-through and skip (j, the words
 * "Reklamı geç") buttons, its texts, countdown and progress, as plain views (the others squares of their own colours)
 * with the members the player's bindings call; b is its view model, set when the controls are attached. */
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
    /** Whether the ad is paused from these controls. */
    public boolean n;

    public VastAdsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        d_3 = add(Placeholders.square(context, 0xFF455A64));
        f = add(Placeholders.square(context, 0xFF00838F, 0xFFF9A825));
        g = add(Placeholders.square(context, 0xFFC62828, 0xFF2E7D32));
        h = add(Placeholders.word(new TextView(context), "Devam", 0xFF00695C));
        i = add(new TextView(context));
        j = add(Placeholders.word(new VastSkipButton(context), "Reklamı geç", 0xFF283593));
        k = add(Placeholders.square(context, 0xFF827717));
        l = add(new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        m = add(Placeholders.square(context, 0xFFAD1457));
    }

    private <V extends View> V add(V view) {
        addView(view);
        return view;
    }
}
