package app.ui.bindings;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final IdleEvent view;

    public ProgressAnimatorListener(IdleEvent idleEvent) {
        this.view = idleEvent;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        IdleEvent idleEvent = this.view;
        idleEvent.getClass();
        // The animator must produce Integer values (ofInt). A float animator throws
        // ClassCastException.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        idleEvent.progressBar.setProgress(intValue);
    }
}
