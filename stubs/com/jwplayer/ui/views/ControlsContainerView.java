package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the player SDK's controls container view (not served): the frame the player's controls go in, with a
 * backdrop (E) and over it the controls' layer (u), a light shade over the video while the control bar shows.
 */
public class ControlsContainerView extends FrameLayout {
    public static int K;
    /** A backdrop behind the controls, shown unless the ad state hides it. */
    public final View E;
    /** The controls' layer that the container shows while the control bar does. */
    public View u;

    public ControlsContainerView(Context context) {
        this(context, null);
    }

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        E = new View(context);
        addView(E, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        u = new View(context);
        u.setBackgroundColor(0x40000000);
        addView(u, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
