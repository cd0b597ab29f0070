/*
 * Click handler that, when its view is clicked, passes false to the chapters view model's B0 and
 * then resumes playback through the model's player, cast to CenterControlsController.
 */
package app.ui.bindings;

import android.view.View;

import com.jwplayer.ui.views.ChaptersView;

import app.viewmodel.ChaptersViewModel;
import playback.CenterControlsController;

public final class ChaptersClickListener implements View.OnClickListener {
    public final ChaptersView chaptersView;

    public ChaptersClickListener(final ChaptersView chaptersView) {
        this.chaptersView = chaptersView;
    }

    @Override
    public final void onClick(final View view) {
        final ChaptersViewModel viewModel = chaptersView.u;
        viewModel.B0(Boolean.FALSE);
        ((CenterControlsController)viewModel.player).play();
    }
}
