/*
 * Click handler whose type chooses the target: type 0 treats the wrapped view as a CastingMenuView
 * and calls B0 on its u with false, and any other type treats it as a VastAdsView and toggles ad
 * pause through the player's JavaScript API.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import app.viewmodel.PlayerConfig2;

import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.VastAdsView;

import bridge.JsBridgeHost;
import player.events.PlayTrigger;
import player.interaction.InteractionReason;

import java.util.Locale;

public final class VastAdClickListener implements View.OnClickListener {
   public final int type;
   public final ViewGroup view;

   public VastAdClickListener(final ViewGroup view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      switch(this.type) {
      default:
         PlayerConfig2 viewModel = ((VastAdsView)this.view).b;
         // Boolean.TRUE.equals treats a null adPlaying value as not playing, so that case sends
         // the resume call.
         boolean adPlaying = Boolean.TRUE.equals(viewModel.adPlaying.getValue());
         JsBridgeHost host = viewModel.adsManager;
         // Toggles the ad through the web player's JS API.
         if(adPlaying) {
            // While the ad plays, pauseAd(true, ...) is sent with the reason "interaction";
            // lowercasing with Locale.US keeps the text the same on any device locale.
            InteractionReason pauseReason = InteractionReason.INTERACTION;
            ((com.longtailvideo.jwplayer.f.g_2)host.player)
                  .a("playerInstance.pauseAd(true, {'reason':'" + pauseReason.toString().toLowerCase(Locale.US)
                  + "'});", true, true);
         } else {
            // Otherwise pauseAd(false, ...) is sent, with the lowercased PlayTrigger value as the
            // reason.
            PlayTrigger playReason = PlayTrigger.INTERACTION;
            ((com.longtailvideo.jwplayer.f.g_2)host.player)
                  .a("playerInstance.pauseAd(false, {'reason':'" + playReason.toString().toLowerCase(Locale.US)
                  + "'});", true, true);
         }
         break;
      case 0:
         ((CastingMenuView)this.view).u.B0(Boolean.valueOf(false));
      }

   }
}
