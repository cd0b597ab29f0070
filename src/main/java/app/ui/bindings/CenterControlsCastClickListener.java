/*
 * Handles clicks on the center controls in one of two modes fixed at construction. In mode 0, if
 * field U is already CastState.CONNECTED, it opens a CastDialog. Otherwise mode 0 posts a
 * DeferredCallback for the casting submenu to the builder's main handler. Any other mode reports
 * an interaction to the CenterControlsController held in u.eventBus.
 */
package app.ui.bindings;

import android.view.View;

import app.cast.CastState;
import app.controls.DeferredCallback;
import app.controls.PlayerControlsBuilder;
import player.interaction.InteractionReason;
import player.interaction.SubmenuType;
import app.player.PlayerController;
import playback.CenterControlsController;

import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsCastClickListener implements View.OnClickListener {

    public final int mode;
    public final CenterControlsView view;

    public CenterControlsCastClickListener(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CenterControlsView centerControlsView = this.view;
                if (centerControlsView.U == CastState.CONNECTED) {
                    new CastDialog(centerControlsView.getContext(), centerControlsView.u).show();
                    return;
                }
                PlayerControlsBuilder.CastMenuListener castMenuListener = (PlayerControlsBuilder.CastMenuListener) centerControlsView.u.playlistListener;
                // The casting submenu is looked up by SubmenuType.CASTING_MENU and posted to
                // mainHandler rather than run inline, so it runs on a later pass of the handler's
                // queue; playlistListener must be a CastMenuListener or the cast above throws.
                castMenuListener.builder.mainHandler.post(new DeferredCallback(castMenuListener.builder.components.get(SubmenuType.CASTING_MENU), true));
                return;
            default:
                ((CenterControlsController) this.view.u.eventBus).handleInteraction(InteractionReason.INTERACTION);
                return;
        }
    }
}
