/* Stand-in for the video player SDK's center controls (the SDK is not served by any registry here): the big
 * play/pause area, replay, buffering, rewind/forward, previous/next (I, H), the title and description texts (w, x)
 * and the cast button, as plain views with the members the player's bindings call; u is its view model, set when
 * the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cast.CastState;
import app.viewmodel.PlayerControlsViewModel;

public class CenterControlsView extends LinearLayout {
    public static int W;
    public PlayerControlsViewModel u;
    public final TextView w;
    public final TextView x;
    public final View y;
    public final View z;
    public final View A;
    public final View B;
    public final View C;
    public final View D;
    public final View E;
    public final View F;
    public final View G;
    public final ImageView H;
    public final ImageView I;
    public final View J;
    public final View K;
    public final View L;
    public final View M;
    /** The cast state last shown, the cast texts' formats, the device's name and the name shown without one. */
    public CastState U;
    public String P;
    public String Q;
    public String R;
    public String S;
    public String T;
    public Runnable V;

    public CenterControlsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        w = add(new TextView(context));
        x = add(new TextView(context));
        y = add(new View(context));
        z = add(new View(context));
        A = add(new ImageView(context));
        B = add(new ImageView(context));
        C = add(new ImageView(context));
        D = add(new ImageView(context));
        E = add(new ImageView(context));
        F = add(new ImageView(context));
        G = add(new ImageView(context));
        H = add(new ImageView(context));
        I = add(new ImageView(context));
        J = add(new ImageView(context));
        K = add(new ImageView(context));
        L = add(new ImageView(context));
        M = add(new ImageView(context));
    }

    private <V extends View> V add(V view) {
        addView(view);
        return view;
    }

    /** Sets up the cast button: its icon, visibility, text, text color, click, background and the text's visibility. */
    public void q(int icon, int visibility, String text, int color, OnClickListener listener, int background,
                  int textVisibility) {
        ((ImageView) K).setImageResource(icon);
        K.setVisibility(visibility);
        K.setOnClickListener(listener);
        K.setBackgroundResource(background);
        x.setText(text);
        x.setTextColor(color);
        x.setVisibility(textVisibility);
    }

    /** Shows the title and description only while the controls and the control bar both show. */
    public void r(boolean controlsVisible, boolean controlbarVisible) {
        int visibility = controlsVisible && controlbarVisible ? VISIBLE : GONE;
        w.setVisibility(visibility);
        x.setVisibility(visibility);
    }
}
