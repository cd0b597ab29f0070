package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

public abstract class InjectedApplication extends Application implements gk.b_2 {
    public boolean initialized;
    public final dk.d componentManager;

    public InjectedApplication() {
        this.initialized = false;
        this.componentManager = new dk.d(new dk.e() {
        });
    }

    @Override
    public final Object a() {
        return this.componentManager.a();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // The flag keeps the application component from being built twice if onCreate runs again.
        if (!this.initialized) {
            this.initialized = true;
            // builds the application component on first start
            ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) this.componentManager.a();
        }

        // The component is requested before super.onCreate.
        super.onCreate();
    }
}
