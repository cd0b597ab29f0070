/*
 * Forwards item clicks from an AdapterView to a CastingMenuView by calling its q with the clicked
 * row's position; parent, item view and id are ignored.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.AdapterView;

import com.jwplayer.ui.views.CastingMenuView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
   public final CastingMenuView menu;

   public ListItemClickListener(final CastingMenuView menu) {
      this.menu = menu;
   }

   @Override
   public final void onItemClick(final AdapterView parent, View itemView, final int position, long id) {
      this.menu.q(position);
   }
}
