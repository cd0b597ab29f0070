/*
 * LiveData observer for several player views whose type chooses the view class and the update:
 * audio-track submenu visibility, a center-controls title from HTML, logo placement and visibility
 * from the ad config, the next-up countdown label, and an ads view's active state. Each case casts
 * the wrapped ViewGroup, so the type must match the view passed in.
 */
package app.ui.bindings;

import app.tasks.ViewRunnable;

import android.text.Html;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.LogoView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.VastAdsView;

import ib.AdConfig;

public final class ViewStateObserver implements Observer {
   public final int type;
   public final ViewGroup view;

   public ViewStateObserver(final ViewGroup view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onChanged(Object value) {
      switch(type) {
      case 0:
         Boolean enabled = (Boolean)value;
         AudiotracksSubmenuView submenu = (AudiotracksSubmenuView)this.view;
         boolean isEnabled = enabled != null ? enabled : false;
         Boolean shown = submenu.d.c.getValue();
         // Visible only when the emitted value is true and d.c is true or null; a null emission
         // hides the submenu.
         submenu.setVisibility((shown != null ? shown : true) && isEnabled ? 0 : 8);
         return;
      case 1:
         String html = (String)value;
         CenterControlsView centerControls = (CenterControlsView)this.view;
         // HTML is rendered to plain text for both the label and its content description, and null
         // gives an empty string for both.
         String text = html == null ? "" : Html.fromHtml(html).toString();
         TextView title = centerControls.x;
         title.setText(text);
         title.setContentDescription(html != null ? Html.fromHtml(html).toString() : "");
         return;
      case 2:
         Boolean visible = (Boolean)value;
         LogoView logoView = (LogoView)this.view;
         AdConfig config = logoView.v.adConfig;
         boolean isVisible = visible;
         ImageView logo = logoView.u;
         // Layout is rebuilt only when showing; hiding just sets GONE below and keeps the earlier
         // constraints.
         if(isVisible) {
            String imageUrl = config.imageUrl;
            // The ViewRunnable carrying the image URL is posted to run on the logo's message
            // queue.
            logo.post(new ViewRunnable(1, imageUrl, logo));
            Integer margin = config.margin;
            // The margin is in dp (unit 1 is DIP) and defaults to 8; e.g. 8 on a 2.0-density
            // screen gives 16 px.
            int marginPx = (int)TypedValue.applyDimension(1, margin == null ? 8 : margin.intValue(),
                  logoView.getContext().getResources().getDisplayMetrics());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)logo.getLayoutParams();
            layoutParams.setMargins(marginPx, marginPx, marginPx, marginPx);
            // Clearing the four parent anchors (-1 is UNSET) leaves only the corner that the
            // ConstraintSet sets below.
            layoutParams.topToTop = -1;
            layoutParams.bottomToBottom = -1;
            layoutParams.rightToRight = -1;
            layoutParams.leftToLeft = -1;
            logo.setLayoutParams(layoutParams);
            ConstraintSet set = new ConstraintSet();
            set.clone(logoView);
            String position = config.position;
            if(position == null) {
               position = "topLeft";
            }

            int corner = -1;
            // Each known string maps to a corner code; any other text keeps -1 and lands on top
            // right in the next switch.
            switch(position) {
            case "bottomLeft":
               corner = 0;
               break;
            case "topLeft":
               corner = 1;
               break;
            case "bottomRight":
               corner = 2;
               break;
            default:
               break;
            }

            // Anchor the logo to the configured corner; any other value means top right.
            switch(corner) {
            // Side codes are ConstraintSet constants, 1 LEFT, 2 RIGHT, 3 TOP and 4 BOTTOM, so
            // bottomLeft ties the logo's left and bottom to the parent.
            case 0:
               set.connect(logo.getId(), 1, ConstraintSet.PARENT_ID, 1);
               set.connect(logo.getId(), 4, ConstraintSet.PARENT_ID, 4);
               break;
            case 1:
               set.connect(logo.getId(), 3, ConstraintSet.PARENT_ID, 3);
               set.connect(logo.getId(), 1, ConstraintSet.PARENT_ID, 1);
               break;
            case 2:
               set.connect(logo.getId(), 4, ConstraintSet.PARENT_ID, 4);
               set.connect(logo.getId(), 2, ConstraintSet.PARENT_ID, 2);
               break;
            default:
               set.connect(logo.getId(), 3, ConstraintSet.PARENT_ID, 3);
               set.connect(logo.getId(), 2, ConstraintSet.PARENT_ID, 2);
               break;
            }

            // applyTo writes the cloned and edited constraints back onto the logo view.
            set.applyTo(logoView);
         }

         logo.setVisibility(visible.booleanValue() ? 0 : 8);
         return;
      case 3:
         Integer countdown = (Integer)value;
         NextUpView nextUp = (NextUpView)this.view;
         String count = "";
         // A null countdown formats as an empty string.
         if(countdown != null) {
            count = countdown.toString();
         }

         TextView label = nextUp.f;
         // When h.playingPlaylist is set, the fixed text k replaces the countdown template.
         if(nextUp.h.playingPlaylist) {
            label.setText(nextUp.k);
         } else {
            // j is a format string taking the count as its one argument, e.g. 5 fills it with "5".
            label.setText(String.format(nextUp.j, count));
         }
         return;
      default:
         Boolean active = (Boolean)value;
         VastAdsView adsView = (VastAdsView)this.view;
         // n records the state, g mirrors it as activated, and h shows only while active.
         adsView.n = active;
         adsView.g.setActivated(active);
         adsView.h.setVisibility(active.booleanValue() ? 0 : 8);
         return;
      }
   }
}
