package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the video player SDK's fullscreen next-up card (the SDK is not served here): a title,
 * a next-up text and a countdown bar, with the members the player's bindings call.
 */
public class PlaylistFullscreenNextUpView extends LinearLayout {
    public final TextView title;
    public final TextView nextUpText;
    public final ProgressBar progressBar;
    private android.animation.ValueAnimator animator;

    public PlaylistFullscreenNextUpView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        title = new TextView(context);
        nextUpText = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(title);
        addView(nextUpText);
        addView(progressBar);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setNextUpText(String text) {
        nextUpText.setText(text);
    }

    /** Runs the countdown bar over the auto-advance delay in seconds when the item advances by itself. */
    public void start(int seconds, boolean autoAdvance) {
        stop();
        if (autoAdvance && seconds > 0) {
            progressBar.setMax(seconds * 1000);
            animator = android.animation.ValueAnimator.ofInt(0, seconds * 1000).setDuration(seconds * 1000L);
            animator.addUpdateListener(new app.ui.bindings.ProgressAnimatorListener(this));
            animator.start();
        }
    }

    /** Stops the countdown bar and empties it. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progressBar.setProgress(0);
    }

    /** Clears the card's click listener. */
    public void r() {
        setOnClickListener(null);
    }
}
