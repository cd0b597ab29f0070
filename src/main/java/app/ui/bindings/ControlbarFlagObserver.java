/*
 * LiveData observer that copies an emitted Boolean into a ControlbarView field: type 0 writes V,
 * and any other type writes Q.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

public final class ControlbarFlagObserver implements Observer {
   public final int type;

   public ControlbarFlagObserver(final ControlbarView view, int type) {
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
      default:
         // No null default is applied on this path, unlike the V path.
         controlbar.Q = newValue;
         break;
      case 0:
         // For V, a null emission keeps flag at its initial false.
         if(newValue != null) {
            flag = newValue.booleanValue();
         }

         controlbar.V = flag;
      }

   }

   public final ControlbarView view;

}
