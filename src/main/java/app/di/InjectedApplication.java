/*
 * Gives an Application a Hilt component manager whose supplier builds an AppComponent around a new
 * AppModule for this application. onCreate forces that component to exist before the superclass
 * code runs.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import dg.AppModule;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean initialized;
    public final ApplicationComponentManager componentManager;

    public InjectedApplication() {
        this.initialized = false;
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return new AppComponent(new AppModule(InjectedApplication.this));
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // The flag keeps a repeated onCreate call from fetching again, and the fetch comes before
        // super.onCreate so the component is already built when it runs.
        if (!this.initialized) {
            this.initialized = true;
            // builds the application component on first start
            ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) this.componentManager.generatedComponent();
        }

        super.onCreate();
    }
}
