/*
 * LiveData observer for a ControlbarView: type 0 switches the bar between two layouts from a
 * Boolean, and any other type stores the Boolean in U with null read as false.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

public final class ControlbarVisibilityObserver implements Observer {
   public final int type;

   public ControlbarVisibilityObserver(final ControlbarView view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onChanged(Object value) {
      boolean flag = false;
      ControlbarView controlbar = this.view;
      int type = this.type;
      Boolean newValue = (Boolean)value;
      switch(type) {
      case 0:
         controlbar.x.setVisibility(0);
         // x is made visible first in both branches; true then hides y, w, J, F and G, while false
         // brings back only y and w, leaving J, F and G as they were.
         if(newValue) {
            controlbar.y.setVisibility(8);
            controlbar.w.setVisibility(8);
            controlbar.J.setVisibility(8);
            controlbar.F.setVisibility(8);
            controlbar.G.setVisibility(8);
         } else {
            controlbar.y.setVisibility(0);
            controlbar.w.setVisibility(0);
         }
         break;
      default:
         if(newValue != null) {
            flag = newValue.booleanValue();
         }

         controlbar.U = flag;
      }

   }

   public final ControlbarView view;
}
