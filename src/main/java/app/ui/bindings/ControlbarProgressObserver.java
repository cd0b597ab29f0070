/*
 * LiveData observer for a ControlbarView: kind 0 copies an Integer into y's secondary progress,
 * and any other kind shows or hides F from a Boolean.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

public final class ControlbarProgressObserver implements Observer {
    // Selects which view update this observer performs.
    public final int kind;
    public final ControlbarView view;

    public ControlbarProgressObserver(final ControlbarView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object o) {
        final ControlbarView view = this.view;
        switch (this.kind) {
            case 0: {
                // Unboxing throws NullPointerException on a null value.
                view.y.setSecondaryProgress((Integer)o);
                return;
            }
            default: {
                final Boolean visible = (Boolean) o;
                final int ignored = ControlbarView.b0;
                view.getClass();
                int visibility;
                // 0 and 8 are View.VISIBLE and View.GONE; a null value throws when unboxed.
                if (visible) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                view.F.setVisibility(visibility);
                return;
            }
        }
    }
}
