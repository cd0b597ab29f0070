/*
 * LiveData observer that updates one of several player views by type: casting-menu visibility,
 * center-controls and chapters visibility, the control bar's chapter labels, the controls
 * container's clickability, an overlay image, playlist items, and an ads view's activated state.
 * The wrapped ViewGroup is cast in each case, so every type must be paired with its view class.
 */
package app.ui.bindings;

import app.tasks.ViewRunnable;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

import res.Strings;

import java.util.List;

public final class ViewUpdateObserver implements Observer {
   public final int type;
   public final ViewGroup view;

   public ViewUpdateObserver(final ViewGroup view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0:
         Boolean enabled = (Boolean)value;
         CastingMenuView castingMenu = (CastingMenuView)this.view;
         boolean isEnabled = enabled != null ? enabled : false;
         Boolean shown = castingMenu.u.c.getValue();
         // Shown only if enabled is true and u.c is true or null; a null enabled value hides the
         // menu.
         castingMenu.setVisibility((shown != null ? shown : true) && isEnabled ? 0 : 8);
         return;
      case 1:
         Boolean centerVisible = (Boolean)value;
         CenterControlsView centerControls = (CenterControlsView)this.view;
         centerControls.C.setVisibility(centerVisible.booleanValue() ? 0 : 8);
         return;
      case 2:
         Boolean chaptersVisible = (Boolean)value;
         ChaptersView chapters = (ChaptersView)this.view;
         chapters.setVisibility(chaptersVisible.booleanValue() ? 0 : 8);
         return;
      case 3:
         String chapter = (String)value;
         ControlbarView controlbar = (ControlbarView)this.view;
         String label;
         // A null or empty chapter puts the chapters string resource in M, while N gets the
         // chapter itself or an empty string; e.g. "Intro" goes into both.
         if(chapter != null && !chapter.isEmpty()) {
            label = chapter;
         } else {
            label = controlbar.getResources().getString(Strings.jwplayer_chapters);
         }

         controlbar.M.setText(label);
         controlbar.N.setText(chapter == null ? "" : chapter);
         return;
      case 4:
         Boolean clickable = (Boolean)value;
         ControlsContainerView container = (ControlsContainerView)this.view;
         container.setClickable(clickable);
         // A non-clickable container is removed from accessibility (2 is NO), and a clickable one
         // is included (1 is YES).
         container.setImportantForAccessibility(!clickable.booleanValue() ? 2 : 1);
         return;
      case 5:
         String imageUrl = (String)value;
         OverlayView overlayView = (OverlayView)this.view;
         View overlay = overlayView.w;
         // If w is null, the image URL is dropped.
         if(overlay != null) {
            overlay.post(new ViewRunnable(1, imageUrl, overlay));
         }
         return;
      case 6:
         List items = (List)value;
         PlaylistView playlist = (PlaylistView)this.view;
         playlist.C.setItems(items, playlist.I);
         boolean related = playlist.I;
         if(related) {
            playlist.B.setItems(items, related);
         }

         playlist.B.hasNextUp = items.size() != 0 && !playlist.I;
         playlist.B.notifyDataSetChanged();
         return;
      default:
         Boolean activated = (Boolean)value;
         ((VastAdsView)this.view).f.setActivated(activated);
         return;
      }
   }
}
