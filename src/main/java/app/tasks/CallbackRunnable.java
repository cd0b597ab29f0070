/*
 * Single-object counterpart of the switch-dispatched tasks: run() casts the stored target
 * according to kind and invokes one action on it that takes no arguments. Examples are executing a
 * scheduled task, notifying a controller's listener, asking for a drawable to be redrawn, or
 * destroying an ad view. Kinds 0 to 7 are handled explicitly, and any other kind reaches the
 * default branch, which expects an AdViewHolder.
 */
package app.tasks;

import android.graphics.drawable.Drawable;

import ads.AdViewHolder;

import com.ironsource.ck_2;
import com.ironsource.dq;
import com.ironsource.oq$b;

import views.ViewController;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of ActionRunnable's constructor, so
     * arguments must be ordered to match.
     */
    public CallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((ScheduledTask) target).execute();
                return;
            }
            case 1: {
                ((ViewController) target).listener.onUpdate();
                return;
            }
            case 2: {
                Drawable d = (com.airbnb.lottie.q_2) target;
                Drawable.Callback callback = d.getCallback();
                // A drawable with no callback attached has nowhere to send the redraw request, so
                // the request is dropped instead of throwing.
                if (callback != null) {
                    callback.invalidateDrawable(d);
                }
                return;
            }
            case 3: {
                com.applovin.impl.sdk.k_2 provider = (com.applovin.impl.sdk.k_2) target;
                com.applovin.impl.sdk.k_2.b(provider);
                return;
            }
            case 4: {
                ck_2 provider = (ck_2) target;
                ck_2.j(provider);
                return;
            }
            case 5: {
                com.ironsource.lifecycle.b_2 w = (com.ironsource.lifecycle.b_2) target;
                com.ironsource.lifecycle.b_2.b(w);
                return;
            }
            case 6: {
                dq loader = (dq) target;
                oq$b.c(loader);
                return;
            }
            case 7: {
                com.ironsource.x_2 controller = (com.ironsource.x_2) target;
                com.ironsource.x_2.g(controller);
                return;
            }
            default: {
                AdViewHolder controller = (AdViewHolder) target;
                controller.adView.destroy();
            }
        }
    }
}
