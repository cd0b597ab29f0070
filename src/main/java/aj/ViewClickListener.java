package aj;

import android.view.View;

import com.jwplayer.ui.views.PlaylistView;

/** Kind 2: a tap on the playlist overlay's fullscreen next-up card plays the related item it names (the first). */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ((PlaylistView) target).u.playRelatedItem(0);
    }
}
