package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotor.core.R;

import app.viewmodel.ErrorViewModel;

/**
 * Stand-in for the video player SDK's error view (the SDK is not served here): the error's message
 * (u) and its code in the code format (v, w), from layout jw_error_view; x is its view model, set
 * when the controls are attached.
 */
public class ErrorView extends LinearLayout {
    public static int z;
    public final TextView u;
    public final TextView v;
    public final String w;
    public ErrorViewModel x;

    public ErrorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        inflate(context, R.layout.jw_error_view, this);
        u = findViewById(R.id.error_message);
        v = findViewById(R.id.error_code);
        w = context.getString(R.string.jwplayer_error_code);
    }
}
