package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the player SDK's controls container view (not served): the frame the player's controls go in. */
public class ControlsContainerView extends FrameLayout {
    public ControlsContainerView(Context context) {
        super(context);
    }

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
