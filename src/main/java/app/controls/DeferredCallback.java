/*
 * Runnable that carries one boolean to one of two targets, chosen by the constructor that built
 * it: mode 0 sets a view model's visibility, and mode 1 hands the flag and the Rewarded object to
 * Rewarded.a.
 */
package app.controls;

import app.viewmodel.BaseViewModel;

import com.chartboost.sdk.ads.Rewarded;

public final class DeferredCallback implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public DeferredCallback(BaseViewModel target, boolean flag) {
        this.mode = 0;
        this.target = target;
        this.flag = flag;
    }

    public DeferredCallback(boolean flag, Rewarded target) {
        this.mode = 1;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode is final and only ever 0 or 1, so the default branch is reached only by objects
        // built with the second constructor.
        switch (this.mode) {
            case 0: {
                BaseViewModel model = (BaseViewModel) this.target;
                if (model != null) {
                    model.setVisible(this.flag);
                }
                break;
            }
            default:
                Rewarded.a(this.flag, (Rewarded) this.target);
                break;
        }
    }

}
