package app.ui.bindings;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

/**
 * Mode 0 drives title w. Other modes drive child L.
 */
public final class CenterControlsTitleVisibilityObserver implements Observer {

    public final int mode;
    public final CenterControlsView view;

    public CenterControlsTitleVisibilityObserver(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2;
        int i4 = 8;
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i5 = CenterControlsView.W;
                CenterControlsView centerControlsView = this.view;
                centerControlsView.getClass();
                TextView textView = centerControlsView.w;
                // The rule matches x: visible only when the flag is true, w is non-empty and M is
                // not VISIBLE. An empty title stays GONE even when the flag is true.
                if (bool.booleanValue() && textView.getText().length() > 0 && centerControlsView.M.getVisibility() != 0) {
                    i2 = 0;
                } else {
                    i2 = 8;
                }
                textView.setVisibility(i2);
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                int i6 = CenterControlsView.W;
                CenterControlsView centerControlsView2 = this.view;
                centerControlsView2.getClass();
                // L stays GONE unless the flag is true. A null flag throws on unboxing.
                if (bool2.booleanValue()) {
                    i4 = 0;
                }
                centerControlsView2.L.setVisibility(i4);
                return;
        }
    }
}
