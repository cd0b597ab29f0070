package app.ui.bindings;

import android.view.View;

import com.jwplayer.ui.views.ChaptersView;

public final class ChaptersClickListener implements View.OnClickListener {
    public final ChaptersView chaptersView;

    public ChaptersClickListener(final ChaptersView chaptersView) {
        this.chaptersView = chaptersView;
    }

    @Override
    public final void onClick(final View view) {
        final fc.i_2 viewModel = chaptersView.u;
        viewModel.B0(Boolean.FALSE);
        ((wa.e)viewModel.l).z();
    }
}
