/*
 * Row view for a playlist entry, with title, thumbnail, duration and next-up text views.
 * setDuration hides the duration for 0, shows "Live" with the live background for -1 or less, and
 * shows a formatted time otherwise. setNextUpText shows null as empty, and
 * setJustWatchedVisibility shows or hides that same next-up view.
 */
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

    public PlaylistItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setDuration(int duration) {
        if (duration != 0) {
            boolean live = true;
            // A duration of -1 or below counts as live; for example, -1 gives "Live" and 90 gives
            // the TimeFormatter text for 90.
            if (((double) duration) > -1.0d) {
                live = false;
            }
            this.durationText.setText(live ? "Live" : TimeFormatter.formatDuration((double) duration));
            this.durationText.setBackgroundResource(live ? R.drawable.bg_jw_playlist_item_duration_live : R.drawable.bg_jw_playlist_item_duration);
            this.durationText.setVisibility(View.VISIBLE);
            return;
        }
        this.durationText.setText("");
        this.durationText.setVisibility(View.GONE);
    }

    public void setJustWatchedVisibility(boolean visible) {
        this.nextUpText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNextUpText(String text) {
        if (text == null) {
            text = "";
        }
        this.nextUpText.setText(text);
    }
}
