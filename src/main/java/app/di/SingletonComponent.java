/*
 * Activity-retained component. It keeps one lazily created RetainedLifecycleImpl behind a
 * DoubleCheck provider, and hands out a new ServiceComponent that shares the same AppComponent and
 * this instance on each activity component request.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponent extends ServiceComponentBase {
    public final AppComponent module;
    public final SingletonComponent self = this;
    public final Provider<ActivityRetainedLifecycle> provider;

    public SingletonComponent(AppComponent appComponent) {
        this.module = appComponent;
        // DoubleCheck memoizes, so every getActivityRetainedLifecycle call on this instance
        // returns the same lifecycle object.
        this.provider = DoubleCheck.provider(new ProviderFactory<>());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.provider.get();
    }

    @Override
    public ServiceComponent activityComponentBuilder() {
        // Builds a fresh builder on each call; nothing is cached here.
        return new ServiceComponent(this.module, this.self);
    }

    /**
     * The cast to T is unchecked. It always returns a new RetainedLifecycleImpl, so T must be a type that it
     * satisfies.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
