/*
 * LiveData observer that writes one emitted value into a ControlbarView: type 0 passes the List to
 * setChapterCueMarkers on y, and any other type stores a Boolean in T.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

import java.util.List;

public final class ControlbarChapterObserver implements Observer {
   public final int type;

   public ControlbarChapterObserver(final ControlbarView view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onChanged(Object value) {
      ControlbarView view = this.view;
      switch(type) {
         default:
            Boolean flag = (Boolean)value;
            // Null is stored as false; unlike the ad-cue binding, no refresh call follows the
            // write.
            view.T = flag != null ? flag : false;
            break;
         case 0:
            List list = (List)value;
            view.y.setChapterCueMarkers(list);
            break;
      }
   }

   public final ControlbarView view;

}
