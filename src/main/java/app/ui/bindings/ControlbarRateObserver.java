/*
 * LiveData observer for a ControlbarView: type 0 stores the emitted Integer in R, and any other
 * type shows the playback rate as a label in z.
 */
package app.ui.bindings;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import text.NumberFormatter;

import com.jwplayer.ui.views.ControlbarView;

public final class ControlbarRateObserver implements Observer {
   public final int type;

   public ControlbarRateObserver(final ControlbarView view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      default:
         Double rate = (Double)value;
         TextView rateLabel = this.view.z;
         if(rate != null) {
            // Null and normal speed 1.0 hide the label; any other rate shows it, e.g. 1.5 becomes
            // NumberFormatter's text for 1.5 followed by "x".
            if(rate.doubleValue() != 1.0D) {
               rateLabel.setText(NumberFormatter.format(rate.doubleValue()).concat("x"));
               rateLabel.setVisibility(0);
            } else {
               rateLabel.setVisibility(8);
            }
         } else {
            rateLabel.setVisibility(8);
         }
         break;
      case 0:
         this.view.R = (Integer)value;
         break;
      }

   }

   public final ControlbarView view;
}
