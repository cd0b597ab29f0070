/*
 * Click handler shared by a MenuView and a PlaylistView, where the mode decides which type the
 * target is cast to. Mode 0 calls c on the menu, sets text field p to I, and makes g visible.
 * Other modes ask the playlist's NextUpViewModel to hide its overlay with the reason
 * "interaction".
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import app.viewmodel.NextUpViewModel;

import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaylistView;

public final class MenuPlaylistClickListener implements View.OnClickListener {

    public final int mode;
    public final ViewGroup target;

    public MenuPlaylistClickListener(ViewGroup target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MenuView menuView = (MenuView) this.target;
                int i2 = MenuView.L;
                menuView.c();
                menuView.p.setText(menuView.I);
                menuView.g.setVisible(Boolean.TRUE);
                return;
            }
            default: {
                PlaylistView playlistView = (PlaylistView) this.target;
                NextUpViewModel nextUpViewModel = playlistView.u;
                // Without a NextUpViewModel the click does nothing.
                if (nextUpViewModel != null) {
                    nextUpViewModel.hideOverlay("interaction");
                }
                return;
            }
        }
    }
}
