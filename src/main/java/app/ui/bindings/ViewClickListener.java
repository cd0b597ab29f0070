/*
 * Click handler that casts its ViewGroup by type: type 0 calls handleCenterClick on the center
 * controls' controller, type 1 reports an ad click to the AdSessionTracker, and other types pass
 * the view and the clicked view to e6_2.a. The wrapped view must be of the class its type expects,
 * or the cast throws.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.impl.e6_2;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.VastAdsView;

import adsession.AdSessionTracker;
import playback.CenterControlsController;

public final class ViewClickListener implements View.OnClickListener {
   public final int type;
   public final ViewGroup view;

   public ViewClickListener(final ViewGroup view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      switch(this.type) {
      case 0:
         ((CenterControlsController)((CenterControlsView)this.view).u.eventBus).handleCenterClick();
         break;
      case 1:
         ((AdSessionTracker)((VastAdsView)this.view).b.playerHolder.adSessionTracker).onAdClick();
         break;
      default:
         e6_2.a((e6_2)this.view, clicked);
      }

   }
}
