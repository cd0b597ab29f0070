package app.ui.bindings;

import android.widget.RadioGroup;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.ui.views.CaptionsSubmenuView;

import app.viewmodel.CaptionsViewModel;

/** A caption track picked in the captions submenu goes to the player (by its place in the list, 0 being off) and becomes the selection. */
public final class CaptionsChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CaptionsSubmenuView view;

    public CaptionsChangeListener(CaptionsSubmenuView captionsSubmenuView) {
        this.view = captionsSubmenuView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Ids that populate did not create, such as -1 when the check is cleared, are ignored.
        if (view.idToItem.containsKey(id)) {
            CaptionsViewModel viewModel = view.d;
            Caption caption = (Caption) view.idToItem.get(id);
            viewModel.onSelectionChanged();
            viewModel.player.setCurrentCaptions(viewModel.items.getValue().indexOf(caption));
            viewModel.selected.setValue(caption);
        }
    }
}
