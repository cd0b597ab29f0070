/*
 * Copies each animated value of a ValueAnimator into the progress bar of a
 * PlaylistFullscreenNextUpView. The animator must produce Integer values, because getAnimatedValue
 * is cast to Integer and a float animator would throw ClassCastException.
 */
package app.ui.bindings;

import android.animation.ValueAnimator;

import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PlaylistFullscreenNextUpView view;

    public ProgressAnimatorListener(PlaylistFullscreenNextUpView idleEvent) {
        this.view = idleEvent;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PlaylistFullscreenNextUpView idleEvent = this.view;
        idleEvent.getClass();
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        idleEvent.progressBar.setProgress(intValue);
    }
}
