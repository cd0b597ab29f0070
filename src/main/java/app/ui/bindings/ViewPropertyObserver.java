/*
 * LiveData observer shared by several player views; the type picks both the cast of the wrapped
 * ViewGroup and the update made from the emitted value. The cases cover the casting device list, a
 * center-controls view, a control bar's activated state, the menu's quality value, the visibility
 * of the playback-rate and quality submenus, and the ad overlay's expanded state. Each type must
 * be paired with its matching view class, or the cast fails.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import adapters.CastingDeviceAdapter;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.QualitySubmenuView;
import com.jwplayer.ui.views.VastAdsView;

import res.Colors;

import java.util.ArrayList;
import java.util.List;

public final class ViewPropertyObserver implements Observer {
   public final int type;
   public final ViewGroup view;

   public ViewPropertyObserver(final ViewGroup view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0:
         List devices = (List)value;
         CastingDeviceAdapter adapter = ((CastingMenuView)this.view).x;
         // A null list is replaced by an empty one so the adapter never holds null;
         // notifyDataSetChanged then redraws the list.
         adapter.items = devices == null ? new ArrayList<>() : devices;
         adapter.notifyDataSetChanged();
         return;
      case 1:
         Boolean centerVisible = (Boolean)value;
         CenterControlsView centerControls = (CenterControlsView)this.view;
         centerControls.D.setVisibility(centerVisible.booleanValue() ? 0 : 8);
         return;
      case 2:
         Boolean activated = (Boolean)value;
         ((ControlbarView)this.view).F.setActivated(activated);
         return;
      case 3:
         QualityLevel level = (QualityLevel)value;
         MenuView menu = (MenuView)this.view;
         if(level != null) {
            // A null level leaves C unchanged; otherwise C takes the level's d.
            menu.C = level.d;
         }
         return;
      case 4:
         Boolean ratesEnabled = (Boolean)value;
         PlaybackRatesSubmenuView ratesMenu = (PlaybackRatesSubmenuView)this.view;
         Boolean ratesShown = ratesMenu.f.b.getValue();
         boolean isRatesShown = ratesShown != null ? ratesShown.booleanValue() : false;
         // The submenu shows only when it is enabled, with null meaning enabled, and f.b reports
         // it shown, with null meaning hidden; e.g. enabled true with shown null gives GONE.
         if(ratesEnabled != null ? ratesEnabled.booleanValue() : true) {
            ratesMenu.setVisibility(isRatesShown ? 0 : 8);
         } else {
            ratesMenu.setVisibility(8);
         }
         return;
      case 5:
         Boolean qualityEnabled = (Boolean)value;
         QualitySubmenuView qualityMenu = (QualitySubmenuView)this.view;
         Boolean qualityShown = qualityMenu.d.b.getValue();
         boolean isQualityShown = qualityShown != null ? qualityShown.booleanValue() : false;
         // Same rule as the rates submenu, read from d.b instead.
         if(qualityEnabled != null ? qualityEnabled.booleanValue() : true) {
            qualityMenu.setVisibility(isQualityShown ? 0 : 8);
         } else {
            qualityMenu.setVisibility(8);
         }
         return;
      default:
         boolean expanded = (Boolean)value;
         VastAdsView adsView = (VastAdsView)this.view;
         Boolean controlsEnabled = adsView.b.adEnabled.getValue();
         boolean showControls = controlsEnabled != null ? controlsEnabled.booleanValue() : false;
         // Expanded shows f, and shows m only when adEnabled is also true; the overlay stays
         // visible and only switches between the controls-overlay and transparent colors.
         adsView.f.setVisibility(expanded ? 0 : 8);
         View overlay = adsView.d_3;
         overlay.setVisibility(0);
         overlay.setBackgroundColor(expanded ? adsView.getResources().getColor(Colors.jw_controls_overlay)
               : adsView.getResources().getColor(Colors.jw_transparent));
         adsView.m.setVisibility(showControls && expanded ? 0 : 8);
         return;
      }
   }
}
