/* Stand-in for the video player SDK's VAST ad controls (the SDK is not served by any registry here): the ad's
 * pause/resume, click-through and skip buttons, its texts, countdown and progress, as plain views with the members
 * the player's bindings call; b is its view model, set when the controls are attached. */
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
        d_3 = add(new View(context));
        f = add(new View(context));
        g = add(new View(context));
        h = add(new View(context));
        i = add(new TextView(context));
        j = add(new VastSkipButton(context));
        k = add(new View(context));
        l = add(new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        m = add(new View(context));
    }

    private <V extends View> V add(V view) {
        addView(view);
        return view;
    }
}
