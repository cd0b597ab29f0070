/* Stand-in for the video player SDK's control bar (the SDK is not served by any registry here): the timeline between
 * its position and duration texts (its ad cue and chapter markers small squares on it), and under it a row of the
 * play/pause button (x, the words "Oynat/Duraklat"), the live button (A, "Canlı", lit at the live edge), the captions
 * button (F, "Altyazı", lit while activated), the settings button (G, "Ayarlar"), the next button (O, "Sonraki") and the
 * bar's other parts (squares of their own colours; H shown while playing, I while paused), as plain views with the
 * members the player's bindings call; u is its view model, set when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.List;

import chaptermodel.Chapter;
import model.ContentInfo2;

import app.viewmodel.PlayerViewModel;

public class ControlbarView extends LinearLayout {
    public static int b0;
    public PlayerViewModel u;
    /** The button that toggles the model's play state (applyPlayState). */
    public final View x;
    public final View w;
    public final TimeBar y;
    public final ToggleButton A;
    public final View B;
    public final TextView C;
    public final TextView D;
    public final TextView E;
    public final View F;
    public final View G;
    public final View H;
    public final View I;
    public final View J;
    public final ImageView K;
    public final TextView M;
    public final TextView N;
    public final View O;
    public final TextView z;
    /** The row of buttons under the timeline. */
    private final LinearLayout row;
    /** Whether the timeline follows the position (false while the user drags it). */
    public boolean P = true;
    /** Whether the position text counts down the time remaining. */
    public Boolean Q = false;
    public Integer R;
    public boolean S;
    public boolean T;
    public boolean U;
    public boolean V;
    public boolean W;

    public ControlbarView(Context context) {
        this(context, null);
    }

    public ControlbarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        LinearLayout timeline = new LinearLayout(context);
        timeline.setGravity(Gravity.CENTER_VERTICAL);
        addView(timeline);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row);
        x = add(Placeholders.word(new TextView(context), "Oynat/Duraklat", 0xFF2E7D32));
        w = add(Placeholders.square(context, 0xFF00838F));
        C = new TextView(context);
        timeline.addView(C);
        y = new TimeBar(context);
        timeline.addView(y, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        B = new LinearLayout(context);
        timeline.addView(B);
        D = new TextView(context);
        E = new TextView(context);
        ((LinearLayout) B).addView(D);
        ((LinearLayout) B).addView(E);
        A = add(Placeholders.word(new ToggleButton(context), "Canlı", 0));
        A.setTextOn("Canlı");
        A.setTextOff("Canlı");
        A.setBackground(states(android.R.attr.state_checked, 0xFFD32F2F, 0xFF5A1F1F));
        A.setAllCaps(false);
        A.setMinWidth(0);
        A.setMinHeight(0);
        A.setMinimumWidth(0);
        A.setMinimumHeight(0);
        F = add(Placeholders.word(new TextView(context), "Altyazı", 0));
        F.setBackground(states(android.R.attr.state_activated, 0xFFE65100, 0xFF37474F));
        G = add(Placeholders.word(new TextView(context), "Ayarlar", 0xFF6A1B9A));
        H = add(Placeholders.square(context, 0xFF1565C0));
        I = add(Placeholders.square(context, 0xFF283593));
        J = add(Placeholders.square(context, 0xFFAD1457));
        K = add(new ImageView(context));
        M = add(new TextView(context));
        N = add(new TextView(context));
        O = add(Placeholders.word(new TextView(context), "Sonraki", 0xFF5D4037));
        z = add(new TextView(context));
    }

    /** A background of the first colour in the state, of the second otherwise. */
    private static StateListDrawable states(int state, int on, int off) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{state}, new ColorDrawable(on));
        states.addState(new int[0], new ColorDrawable(off));
        return states;
    }

    private <V extends View> V add(V view) {
        row.addView(view);
        return view;
    }

    /** Shows the bar when visible is true and hides it otherwise. */
    public static void q(ControlbarView view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }

    /** Lays the bar out again after one of its flags changed; the stand-in's plain row has nothing to redo. */
    public void r() {
    }

    /**
     * The timeline: a seek bar that also keeps the elapsed and remaining time and the cue markers it shows, the ad cues
     * (at their times in seconds) and the chapters' starts as small squares on it.
     */
    public static class TimeBar extends SeekBar {
        public int timeElapsed;
        public int durationTimeRemaining;
        public List adCueMarkers;
        public List chapterCueMarkers;
        private final Paint paint = new Paint();

        public TimeBar(Context context) {
            super(context);
        }

        @Override
        protected synchronized void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            mark(canvas, adCueMarkers, 0xFFFFD600);
            mark(canvas, chapterCueMarkers, 0xFFFFFFFF);
        }

        private void mark(Canvas canvas, List markers, int color) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            if (markers == null || getMax() <= 0 || width <= 0) {
                return;
            }
            float size = 4 * getResources().getDisplayMetrics().density;
            float top = (getHeight() - size) / 2;
            paint.setColor(color);
            for (Object marker : markers) {
                double seconds = marker instanceof Chapter ? ((Chapter) marker).start
                        : Double.parseDouble(((ContentInfo2) marker).label);
                float left = getPaddingLeft() + (float) (width * seconds / getMax()) - size / 2;
                canvas.drawRect(left, top, left + size, top + size, paint);
            }
        }

        public void setTimeElapsed(int seconds) {
            timeElapsed = seconds;
        }

        public void setDurationTimeRemaining(int seconds) {
            durationTimeRemaining = seconds;
        }

        public void setAdCueMarkers(List markers) {
            adCueMarkers = markers;
            invalidate();
        }

        public void setChapterCueMarkers(List markers) {
            chapterCueMarkers = markers;
            invalidate();
        }
    }
}
