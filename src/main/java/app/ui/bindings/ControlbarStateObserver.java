/*
 * LiveData observer for a ControlbarView that takes a Boolean: kind 0 sets A's checked state, and
 * any other kind hides or shows x and w together.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

public final class ControlbarStateObserver implements Observer {
    // Selects which view update this observer performs.
    public final int kind;
    public final ControlbarView view;

    public ControlbarStateObserver(final ControlbarView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object o) {
        final ControlbarView view = this.view;
        final int kind = this.kind;
        final Boolean state = (Boolean) o;
        switch (kind) {
            case 0: {
                // A null value throws when unboxed for setChecked.
                view.A.setChecked(state);
                return;
            }
            default: {
                final boolean hidden = state;
                final int ignored = ControlbarView.b0;
                view.getClass();
                int visibility;
                // 4 is View.INVISIBLE, so true hides x and w but keeps their space in the layout;
                // false (0) shows them.
                if (hidden) {
                    visibility = 4;
                }
                else {
                    visibility = 0;
                }
                view.x.setVisibility(visibility);
                view.w.setVisibility(visibility);
                return;
            }
        }
    }
}
