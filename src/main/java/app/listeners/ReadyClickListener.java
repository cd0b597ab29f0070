package app.listeners;

import android.view.View;

import app.ui.bindings.CenterControlsCastClickListener;

import com.jwplayer.ui.views.CenterControlsView;

/** A click on the center controls' cast status line (kind 1, while connected) does what the cast button does. */
public final class ReadyClickListener implements View.OnClickListener {
    public final CenterControlsView view;
    public final int kind;

    public ReadyClickListener(CenterControlsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        new CenterControlsCastClickListener(view, 0).onClick(clicked);
    }
}
