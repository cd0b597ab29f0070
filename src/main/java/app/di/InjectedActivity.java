/*
 * Gives an AppCompatActivity Hilt support. It creates one component manager per activity on first
 * use, and runs a single injection through a listener that the constructor registers. It wraps the
 * default view-model factory with Hilt's, and sets up a saved-state holder in onCreate that
 * onDestroy clears.
 */
package app.di;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    @Nullable
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();
    /**
     * Starts false; ActivityContextListener sets it before injecting, so injection happens at most
     * once per instance.
     */
    public boolean injected;

    @Nullable
    public SavedStateHandleHolder viewModelHolder;

    public InjectedActivity() {
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * manager, and the second check under the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.lock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application itself implements
        // GeneratedComponentManager; otherwise viewModelHolder stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null when onCreate skipped fetching the holder, hence the check.
        if (this.viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
