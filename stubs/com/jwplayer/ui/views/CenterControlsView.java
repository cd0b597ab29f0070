/* Stand-in for the video player SDK's center controls (the SDK is not served by any registry here): the big
 * play/pause area with its play (C), pause (D) and replay (J) buttons, buffering, rewind/forward, previous/next (I, H),
 * the title and description texts (w, x)
 * and the cast button (K) with its status line (M, with a spinner while it connects), as plain views with the
 * members the player's bindings call; u is its view model, set when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
    public final TextView M;
    public final ProgressBar castProgress;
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
        M = add(new TextView(context));
        castProgress = add(new ProgressBar(context));
        M.setVisibility(GONE);
        castProgress.setVisibility(GONE);
        P = context.getString(com.brivotor.core.R.string.jwplayer_cast_playing_on);
        Q = context.getString(com.brivotor.core.R.string.jwplayer_cast_connecting_to);
        R = context.getString(com.brivotor.core.R.string.jwplayer_cast_error);
        T = context.getString(com.brivotor.core.R.string.jwplayer_cast_device);
        S = T;
        V = () -> M.setVisibility(GONE);
    }

    private <V extends View> V add(V view) {
        addView(view);
        return view;
    }

    /** Shows a cast state: the cast button's icon, the spinner's visibility, and the status line's text, text color,
     * click, background and visibility. */
    public void q(int icon, int progressVisibility, String text, int color, OnClickListener listener, int background,
                  int statusVisibility) {
        ((ImageView) K).setImageResource(icon);
        castProgress.setVisibility(progressVisibility);
        M.setText(text);
        M.setTextColor(getContext().getColor(color));
        M.setOnClickListener(listener);
        M.setBackgroundResource(background);
        M.setVisibility(statusVisibility);
    }

    /** Shows the title and description only while the controls and the control bar both show. */
    public void r(boolean controlsVisible, boolean controlbarVisible) {
        int visibility = controlsVisible && controlbarVisible ? VISIBLE : GONE;
        w.setVisibility(visibility);
        x.setVisibility(visibility);
    }
}
