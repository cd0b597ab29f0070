package app.ui.bindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotor.core.R;
import app.util.TimeFormatter;

public final class PlaylistItemView extends RelativeLayout {

    public TextView durationText;
    public TextView nextUpText;
    public ImageView thumbnail;
    public TextView title;

    public PlaylistItemView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }

    /**
     * 0 hides the label. A negative value shows "Live" with the live background. A positive value
     * is formatted by TimeFormatter.
     */
    public void setDuration(int i2) {
        if (i2 != 0) {
            boolean z2 = true;
            // For an int, > -1.0 means >= 0, so only negative values count as live.
            if (((double) i2) > -1.0d) {
                z2 = false;
            }
            this.durationText.setText(z2 ? "Live" : TimeFormatter.formatDuration((double) i2));
            this.durationText.setBackgroundResource(z2 ? R.drawable.bg_jw_playlist_item_duration_live : R.drawable.bg_jw_playlist_item_duration);
            this.durationText.setVisibility(View.VISIBLE);
            return;
        }
        this.durationText.setText("");
        this.durationText.setVisibility(View.GONE);
    }

    public void setJustWatchedVisibility(boolean z2) {
        // The just-watched state reuses nextUpText.
        this.nextUpText.setVisibility(z2 ? View.VISIBLE : View.GONE);
    }

    public void setNextUpText(String str) {
        TextView textView = this.nextUpText;
        // Null becomes empty text.
        if (str == null) {
            str = "";
        }
        textView.setText(str);
    }
}
