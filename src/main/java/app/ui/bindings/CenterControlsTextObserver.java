package app.ui.bindings;

import android.text.Html;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

/**
 * Mode 0 shows HTML text in w. Other modes store the value in S, falling back to T on null.
 */
public final class CenterControlsTextObserver implements Observer {

    public final int mode;
    public final CenterControlsView view;

    public CenterControlsTextObserver(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                String str = (String) obj;
                String str2 = "";
                String text;
                CenterControlsView centerControlsView = this.view;
                if (str == null) {
                    text = str2;
                } else {
                    int i2 = CenterControlsView.W;
                    centerControlsView.getClass();
                    // Markup is flattened to plain text, e.g. "<b>Hi</b>" becomes "Hi". Null gives
                    // empty text.
                    text = Html.fromHtml(str).toString();
                }
                TextView textView = centerControlsView.w;
                textView.setText(text);
                if (str != null) {
                    str2 = Html.fromHtml(str).toString();
                }
                // The content description gets the same plain text, so screen readers read no
                // markup.
                textView.setContentDescription(str2);
                return;
            }
            default: {
                String str3 = (String) obj;
                CenterControlsView centerControlsView2 = this.view;
                if (str3 == null) {
                    str3 = centerControlsView2.T;
                }
                centerControlsView2.S = str3;
                return;
            }
        }
    }
}
