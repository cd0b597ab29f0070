/*
 * Runs member injection for an InjectedActivity once its context becomes available. It fetches the
 * activity's generated component, casts it to ActivityInjector and passes the activity in as a
 * MainActivity.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brivotor.core.MainActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public ActivityContextListener(InjectedActivity injectedActivity) {
        this.activity = injectedActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectedActivity activity = this.activity;
        // The flag is set before injecting, so repeat callbacks do nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }

    }
}
