/*
 * Applies a playback rate chosen in a PlaybackRatesSubmenuView. The checked button id is turned
 * back into its rate string through idToItem, parsed as a float and sent to the PlayerController.
 * The rate string is then stored as the view model's selected item.
 */
package app.ui.bindings;

import android.widget.RadioGroup;

import app.player.PlayerController;
import app.viewmodel.PlaybackRateViewModel;

import com.jwplayer.ui.views.PlaybackRatesSubmenuView;

public final class PlaybackRateCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final PlaybackRatesSubmenuView view;

    public PlaybackRateCheckListener(PlaybackRatesSubmenuView playbackRatesSubmenuView) {
        this.view = playbackRatesSubmenuView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        PlaybackRatesSubmenuView playbackRatesSubmenuView = this.view;
        // Ids that are not in the map, such as -1 when the check is cleared, are ignored entirely.
        if (playbackRatesSubmenuView.idToItem.containsKey(checkedId)) {
            PlaybackRateViewModel viewModel = playbackRatesSubmenuView.f;
            String rate = (String) playbackRatesSubmenuView.idToItem.get(checkedId);
            viewModel.onSelectionChanged();
            if (rate != null) {
                // The rate string must parse as a float, for example "1.5" gives 1.5f; any other
                // text makes parseFloat throw NumberFormatException.
                float playbackRate = Float.parseFloat(rate);
                ((PlayerController) viewModel.player).setPlaybackRate(playbackRate);
                viewModel.selectedItem.setValue(rate);
            }
        }
    }
}
