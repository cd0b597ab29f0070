/*
 * LiveData observer that updates a ControlbarView from one of two sources: type 0 wraps the
 * emitted Bitmap in a BitmapDrawable and sets it on K, and any other type reads a StreamType and
 * shows or hides the timeline, time group, live button, position and duration views by its
 * ordinal. Visibility codes are the Android View constants, 0 for VISIBLE and 8 for GONE.
 */
package app.ui.bindings;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

import state.StreamType;

public final class ControlbarImageObserver implements Observer {
   public final int type;

   public ControlbarImageObserver(final ControlbarView view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onChanged(Object value) {
      ControlbarView controlbar = this.view;
      int type = this.type;
      switch(type) {
      default:
         StreamType state = (StreamType)value;
         int ordinal = state.ordinal();
         View timeGroup = controlbar.B;
         View timeline = controlbar.y;
         View liveButton = controlbar.A;
         View position = controlbar.D;
         View duration = controlbar.E;
         // Shows or hides the timeline parts depending on the state's position in PlayerState.
         switch(ordinal) {
         case 0:
            timeline.setVisibility(8);
            timeGroup.setVisibility(8);
            liveButton.setVisibility(0);
            liveButton.setClickable(false);
            break;
         case 1:
            timeline.setVisibility(0);
            timeGroup.setVisibility(0);
            duration.setVisibility(8);
            position.setVisibility(8);
            liveButton.setVisibility(0);
            liveButton.setClickable(true);
            break;
         case 2:
            timeline.setVisibility(0);
            timeGroup.setVisibility(0);
            duration.setVisibility(0);
            position.setVisibility(0);
            liveButton.setVisibility(8);
            liveButton.setClickable(false);
            break;
         case 3:
         case 4:
            timeline.setVisibility(8);
            timeGroup.setVisibility(8);
            liveButton.setClickable(false);
            liveButton.setVisibility(8);
            break;
         default:
            break;
         }
         return;
      case 0:
         // Passing the view's resources lets the drawable take the display density.
         BitmapDrawable drawable = new BitmapDrawable(controlbar.getResources(), (Bitmap)value);
         controlbar.K.setImageDrawable(drawable);
      }

   }

   public final ControlbarView view;
}
