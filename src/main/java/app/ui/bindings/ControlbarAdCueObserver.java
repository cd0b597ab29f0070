/*
 * LiveData observer that pushes one emitted value into a ControlbarView; type 0 hands the emitted
 * List to setAdCueMarkers on y, and any other type updates the W flag.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

import java.util.List;

public final class ControlbarAdCueObserver implements Observer {
   public final int type;

   public ControlbarAdCueObserver(final ControlbarView view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onChanged(Object value) {
      ControlbarView view = this.view;
      switch(type) {
         default:
            Boolean flag = (Boolean)value;
            // A null Boolean is stored as false, and r is called only after W has been written.
            view.W = flag != null ? flag : false;
            view.r();
            break;
         case 0:
            List list = (List)value;
            view.y.setAdCueMarkers(list);
            break;
      }
   }
   public final ControlbarView view;

}
