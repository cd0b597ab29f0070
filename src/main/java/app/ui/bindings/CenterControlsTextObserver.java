/*
 * Observes String LiveData for a CenterControlsView. Mode 0 takes HTML, reduces it to plain text
 * with Html.fromHtml, and sets that text as both the text and the content description of TextView
 * w. Other modes store the value in S, and fall back to T when the value is null.
 */
package app.ui.bindings;

import android.text.Html;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsTextObserver implements Observer {

    public final int mode;
    public final CenterControlsView view;

    public CenterControlsTextObserver(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                String html = (String) value;
                String description = "";
                String text;
                CenterControlsView centerControlsView = this.view;
                // Null HTML gives an empty string for both text and description; for example, null
                // gives "" and "<b>Hi</b>" gives "Hi".
                if (html == null) {
                    text = description;
                } else {
                    centerControlsView.getClass();
                    text = Html.fromHtml(html).toString();
                }
                TextView textView = centerControlsView.w;
                textView.setText(text);
                // The HTML is parsed a second time for the description, giving the same string as
                // the text set above.
                if (html != null) {
                    description = Html.fromHtml(html).toString();
                }
                textView.setContentDescription(description);
                return;
            }
            default: {
                String castName = (String) value;
                CenterControlsView centerControlsView2 = this.view;
                // A null value falls back to T, so S is only left null if T is null as well.
                if (castName == null) {
                    castName = centerControlsView2.T;
                }
                centerControlsView2.S = castName;
                return;
            }
        }
    }
}
