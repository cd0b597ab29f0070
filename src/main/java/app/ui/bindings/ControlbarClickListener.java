/*
 * Click handler for a ControlbarView whose type picks the action: type 0 flips the play state on
 * the view's PlayerViewModel, and any other type posts a DeferredCallback, built from the
 * settings-menu component with true, to the builder's main handler.
 */
package app.ui.bindings;

import android.view.View;

import app.controls.DeferredCallback;
import app.controls.PlayerControlsBuilder;
import app.controls.PlayerControlsBuilder.Owner;
import app.viewmodel.BaseViewModel;
import app.viewmodel.PlayerViewModel;

import com.jwplayer.ui.views.ControlbarView;

import player.interaction.SubmenuType;

public final class ControlbarClickListener implements View.OnClickListener {
   public final int type;

   public ControlbarClickListener(final ControlbarView view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      switch(type) {
      default:
         // The view model's settingsListener must be an Owner here, or the cast throws
         // ClassCastException.
         PlayerControlsBuilder builder = ((Owner)this.view.u.settingsListener).builder;
         BaseViewModel settingsMenu = builder.components.get(SubmenuType.SETTINGS_MENU);
         DeferredCallback task = new DeferredCallback(settingsMenu, true);
         builder.mainHandler.post(task);
         break;
      case 0:
         PlayerViewModel viewModel = this.view.u;
         // Passes the inverse of the current isPlayingState, so a current true leads to
         // applyPlayState(false).
         viewModel.applyPlayState(!viewModel.isPlayingState.getValue().booleanValue());
         break;
      }
   }

   public final ControlbarView view;

}
