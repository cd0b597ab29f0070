/*
 * LiveData observer reused across five view types, with kind choosing the branch and the
 * constructor's view required to match that branch's cast. Branches toggle a center control, set
 * an error message, rebuild the menu's audio and caption submenu layout for fullscreen or not, and
 * sync the checked button of the playback rate and quality groups with the current value. The two
 * group branches detach the change listener while checking, so the check made here does not fire
 * it, and then attach a listener again.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.QualitySubmenuView;

public final class ViewUpdateObserver2 implements Observer {
    // Selects which view update this observer performs.
    public final int kind;
    public final ViewGroup view;

    /**
     * kind 0 expects a CenterControlsView, 1 an ErrorView, 2 a MenuView, 3 a
     * PlaybackRatesSubmenuView, and any other value a QualitySubmenuView.
     */
    public ViewUpdateObserver2(final ViewGroup view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object value) {
        final ViewGroup viewGroup = this.view;
        switch (this.kind) {
            case 0: {
                final CenterControlsView centerControlsView = (CenterControlsView) viewGroup;
                final Boolean visible = (Boolean) value;
                centerControlsView.getClass();
                int visibility;
                // A null value throws when unboxed; true shows G, and false sets it GONE.
                if (!visible) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                centerControlsView.G.setVisibility(visibility);
                return;
            }
            // The observed String is set as u's text without any checks.
            case 1: {
                ((ErrorView)viewGroup).u.setText((String)value);
                return;
            }
            case 2: {
                final MenuView menuView = (MenuView) viewGroup;
                final Boolean fullscreen = (Boolean) value;
                // Cloning the container's current constraints first means only the connections set
                // below change, and all other constraints on the container's children are kept
                // when applied.
                final ConstraintLayout containerView = menuView.findViewById(ic.d.submenu_audio_captions_fullscreen);
                final ConstraintSet set = new ConstraintSet();
                set.clone(containerView);
                // A null value throws when unboxed.
                if (fullscreen) {
                    // Audio and caption lists side by side
                    set.connect(ic.d.menu_submenu_audio_text, ConstraintSet.START, ic.d.submenu_audio_captions_fullscreen, ConstraintSet.START);
                    set.connect(ic.d.menu_submenu_audio_text, ConstraintSet.TOP, menuView.getId(), ConstraintSet.TOP);
                    set.connect(ic.d.submenu_audiotracks_view, ConstraintSet.START, menuView.getId(), ConstraintSet.START);
                    set.connect(ic.d.submenu_audiotracks_view, ConstraintSet.TOP, ic.d.menu_submenu_audio_text, ConstraintSet.BOTTOM);
                    // Captions anchor to the guideline's end, so they start to the right of it,
                    // while audio starts at the container's left edge.
                    set.connect(ic.d.menu_submenu_caption_text, ConstraintSet.START, ic.d.submenu_audio_captions_fullscreen_guideline, ConstraintSet.END);
                    set.connect(ic.d.menu_submenu_caption_text, ConstraintSet.TOP, menuView.getId(), ConstraintSet.TOP);
                    set.connect(ic.d.submenu_captions_view, ConstraintSet.START, ic.d.submenu_audio_captions_fullscreen_guideline, ConstraintSet.END);
                    set.connect(ic.d.submenu_captions_view, ConstraintSet.TOP, ic.d.menu_submenu_caption_text, ConstraintSet.BOTTOM);
                    // Each list takes half the width with zero bias, pinning it to the start of
                    // its available space.
                    set.getConstraint(ic.d.submenu_captions_view).layout.widthPercent = 0.5f;
                    set.getConstraint(ic.d.submenu_captions_view).layout.horizontalBias = 0.0f;
                    set.getConstraint(ic.d.submenu_audiotracks_view).layout.widthPercent = 0.5f;
                    set.getConstraint(ic.d.submenu_audiotracks_view).layout.horizontalBias = 0.0f;
                }
                else {
                    // Audio and caption lists stacked vertically
                    set.connect(ic.d.menu_submenu_audio_text, ConstraintSet.START, ic.d.submenu_audio_captions_fullscreen, ConstraintSet.START);
                    set.connect(ic.d.menu_submenu_audio_text, ConstraintSet.TOP, menuView.getId(), ConstraintSet.TOP);
                    set.connect(ic.d.submenu_audiotracks_view, ConstraintSet.START, menuView.getId(), ConstraintSet.START);
                    set.connect(ic.d.submenu_audiotracks_view, ConstraintSet.END, menuView.getId(), ConstraintSet.END);
                    set.connect(ic.d.submenu_audiotracks_view, ConstraintSet.TOP, ic.d.menu_submenu_audio_text, ConstraintSet.BOTTOM);
                    set.connect(ic.d.menu_submenu_caption_text, ConstraintSet.START, ic.d.submenu_audio_captions_fullscreen, ConstraintSet.START);
                    set.connect(ic.d.menu_submenu_caption_text, ConstraintSet.TOP, ic.d.submenu_audiotracks_view, ConstraintSet.BOTTOM);
                    set.connect(ic.d.submenu_captions_view, ConstraintSet.START, menuView.getId(), ConstraintSet.START);
                    set.connect(ic.d.submenu_captions_view, ConstraintSet.END, menuView.getId(), ConstraintSet.END);
                    set.connect(ic.d.submenu_captions_view, ConstraintSet.TOP, ic.d.menu_submenu_caption_text, ConstraintSet.BOTTOM);
                    // Each list spans the full width once stacked; horizontalBias is not touched
                    // in this branch.
                    set.getConstraint(ic.d.submenu_captions_view).layout.widthPercent = 1.0f;
                    set.getConstraint(ic.d.submenu_audiotracks_view).layout.widthPercent = 1.0f;
                }
                // applyTo writes the constraints back to the container's children, and b(false) is
                // called only after the new layout is in place.
                set.applyTo(containerView);
                menuView.b(false);
                return;
            }
            case 3: {
                final PlaybackRatesSubmenuView playbackRatesSubmenuView = (PlaybackRatesSubmenuView) viewGroup;
                final String rate = (String)value;
                playbackRatesSubmenuView.setOnCheckedChangeListener(null);
                // c maps a rate string to a button id. An unknown or null rate clears the
                // selection; for example, a rate with no entry in c leaves no button checked.
                final Integer buttonId = (Integer)playbackRatesSubmenuView.c.get(rate);
                if (rate != null && buttonId != null) {
                    playbackRatesSubmenuView.check(buttonId);
                }
                else {
                    playbackRatesSubmenuView.clearCheck();
                }
                // The stored listener h is restored, so user taps are reported again.
                playbackRatesSubmenuView.setOnCheckedChangeListener(playbackRatesSubmenuView.h);
                return;
            }
            default: {
                final QualitySubmenuView qualitySubmenuView = (QualitySubmenuView)viewGroup;
                final QualityLevel qualityLevel = (QualityLevel)value;
                qualitySubmenuView.setOnCheckedChangeListener(null);
                // c is looked up twice, once to test and once to read; a null level or one not in
                // c clears the check.
                if (qualityLevel != null && qualitySubmenuView.c.get(qualityLevel) != null) {
                    qualitySubmenuView.check((Integer)qualitySubmenuView.c.get(qualityLevel));
                }
                else {
                    qualitySubmenuView.clearCheck();
                }
                // A new QualityChangeListener is attached each time instead of reusing a stored
                // one.
                qualitySubmenuView.setOnCheckedChangeListener(new QualityChangeListener(qualitySubmenuView));
                return;
            }
        }
    }
}
