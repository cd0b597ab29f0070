/*
 * Hands the quality level picked in the submenu's radio group to the player's quality controller,
 * then stores it as the view model's selected level.
 */
package app.ui.bindings;

import android.widget.RadioGroup;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.views.QualitySubmenuView;

import app.viewmodel.QualityLevelViewModel;

/** A quality picked in the quality submenu goes to the player and becomes the selection. */
public final class QualityChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final QualitySubmenuView view;

    public QualityChangeListener(QualitySubmenuView qualitySubmenuView) {
        this.view = qualitySubmenuView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Ids with no entry in idToItem are ignored, so neither the player nor the selection
        // changes for them.
        if (view.idToItem.containsKey(id)) {
            QualityLevelViewModel viewModel = view.d;
            QualityLevel level = (QualityLevel) view.idToItem.get(id);
            // Runs before the controller and the selection are updated.
            viewModel.onSelectionChanged();
            viewModel.qualityController.setQuality(level.b);
            viewModel.selected.setValue(level);
        }
    }
}
