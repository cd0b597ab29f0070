package app.di;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedActivity extends AppCompatActivity implements gk.b_2 {

    /**
     * This field is volatile so that the unlocked null check in getComponentManager sees a fully
     * built manager.
     */
    @Nullable
    public volatile dk.a_2 componentManager;

    public final Object lock = new Object();
    public boolean injected;

    @Nullable
    public dk.f viewModelHolder;

    public InjectedActivity() {
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object a() {
        return this.getComponentManager().a();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The lookup-derived factories wrap the default factory. The default is still passed in.
        ck.b_2 factories = ((ck.a_2) ml.k0_2.l(ck.a_2.class, this)).a();
        return new ck.c_2(factories.a, defaultFactory, factories.b);
    }

    /**
     * This uses double-checked locking: the second check under the lock stops two threads from
     * each creating a manager.
     */
    public final dk.a_2 getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.lock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dk.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The ViewModel holder is set up only when the application implements gk.b_2. Otherwise
        // viewModelHolder stays null.
        if (this.getApplication() instanceof gk.b_2) {
            dk.c_2 holder = this.getComponentManager().f;
            this.viewModelHolder = (new ViewModelProvider(holder.b, new dk.b_2(holder.c))).get(dk.c_2.b_2.class).e;
            // Existing creation extras are kept. The defaults are filled in only when none are
            // set.
            if (viewModelHolder.a == null) {
                viewModelHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears the extras after super.onDestroy, so the holder does not keep this
        // activity's extras. It is skipped when onCreate never set a holder.
        if (this.viewModelHolder != null) {
            viewModelHolder.a = null;
        }
    }
}
