/*
 * Packages one deferred action as a Runnable: the constructor stores a target object and an
 * integer id, and run() picks the action by that id, casts the target to the type that action
 * expects and hands it over. Ids 0 to 6 each select a fixed handler, and any other id falls to the
 * last one. Case 3 settles a finished task by copying a listener list under the task's lock and
 * calling each listener with either the value or the error.
 */
package androidx.compose.material.ripple;

import b4.b_2;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.ironsource.lt;
import com.ironsource.q5_2;
import com.ironsource.tk_2;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.services.banners.BannerView;

import j0.c_2;

import java.util.ArrayList;

public final class RippleDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). The target must have the type that branch casts to, or run()
     * throws ClassCastException when it executes rather than when the object is built.
     */
    public final int taskId;
    public final Object target;

    public RippleDispatchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                RippleHostView.a((RippleHostView) target);
                return;
            case 1:
                // Reads the enclosing instance of the b_2.c_2 target and calls its a() only when
                // its field g is set, so a null g makes this run a no-op.
                b_2 form = ((b_2.c_2) target).this$0;
                if (form.g != null) {
                    form.a();
                    return;
                }
                return;
            case 2:
                InterstitialAdLoader.b((tk_2) this.target);
                return;
            case 3:
                LottieTask taskWrapper = (LottieTask) this.target;
                LottieResult result = taskWrapper.result;
                // A task with no result yet leaves every listener uncalled. A result with a
                // non-null value counts as success; any other result goes to the failure listeners
                // with result.exception.
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (taskWrapper) {
                            // Iterating a snapshot lets a listener add or remove listeners during
                            // onResult on the same thread without breaking the loop, since the
                            // lock is reentrant.
                            for (LottieListener listener : (ArrayList<LottieListener>) new ArrayList(taskWrapper.successListeners)) {
                                listener.onResult(value);
                            }
                        }
                        return;
                    }
                    Throwable error = result.exception;
                    synchronized (taskWrapper) {
                        ArrayList listeners = new ArrayList(taskWrapper.failureListeners);
                        // With no failure listener, the error is passed to c_2.c with a message
                        // instead of being dropped.
                        if (listeners.isEmpty()) {
                            c_2.c("Lottie encountered an error but no failure listener was added:", error);
                            return;
                        }
                        for (LottieListener listener2 : (ArrayList<LottieListener>) listeners) {
                            listener2.onResult(error);
                        }
                        return;
                    }
                }
                return;
            case 4:
                com.ironsource.lifecycle.b_2.c((com.ironsource.lifecycle.b_2) this.target);
                return;
            case 5:
                lt.i((lt) this.target);
                return;
            case 6:
                q5_2.J((q5_2) this.target);
                return;
            // Id 7 and every other unmatched id land here.
            default:
                BannerView.a((BannerView) this.target);
                return;
        }
    }
}
