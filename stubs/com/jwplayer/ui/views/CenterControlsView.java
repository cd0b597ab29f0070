/* Stand-in for the video player SDK's center controls (the SDK is not served by any registry here): the big
 * play/pause area with its play (C), pause (D) and replay (J) buttons, rewind (z) and forward (E), previous and next
 * (I, H), the title and description texts (w, x), the ad message (y), the parts A, B, F, G (shown while it buffers)
 * and L, and the cast button (K) with its status line (M, with a spinner while it connects), as plain views with the
 * members the player's bindings call; u is its view model, set when the controls are attached. The buttons are
 * words on their own colours ("Oynat", "Duraklat", "Tekrar", "Geri", "İleri", "Önceki", "Sonraki", "Reklam",
 * "Yayınla"; the cast button's word beside its state's icon), the other parts squares of their own colours. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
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
        setGravity(Gravity.CENTER_HORIZONTAL);
        w = add(new TextView(context));
        x = add(new TextView(context));
        y = add(Placeholders.word(new TextView(context), "Reklam", 0xFF4A148C));
        z = add(Placeholders.word(new TextView(context), "Geri", 0xFF5D4037));
        A = add(Placeholders.square(context, 0xFFF48FB1));
        B = add(Placeholders.square(context, 0xFF00838F));
        C = add(Placeholders.word(new TextView(context), "Oynat", 0xFF2E7D32));
        D = add(Placeholders.word(new TextView(context), "Duraklat", 0xFFC62828));
        E = add(Placeholders.word(new TextView(context), "İleri", 0xFFAD1457));
        F = add(Placeholders.square(context, 0xFF455A64));
        G = add(Placeholders.square(context, 0xFFF9A825));
        H = add(Placeholders.imageWord(new ImageView(context), "Sonraki", 0xFF283593));
        I = add(Placeholders.imageWord(new ImageView(context), "Önceki", 0xFF00695C));
        J = add(Placeholders.word(new TextView(context), "Tekrar", 0xFF1565C0));
        K = add(Placeholders.imageWord(new ImageView(context), "Yayınla", 0xFF37474F));
        L = add(Placeholders.square(context, 0xFFCE93D8));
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
        addView(view, view.getLayoutParams() != null ? view.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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

    /** Called with the enabled and shown states before the center's visibility is set; the stand-in has nothing to
     * do here: the title and description follow their own flags, and a hidden center hides them. */
    public void r(boolean controlsVisible, boolean controlbarVisible) {
    }
}
