/*
 * Builds the component for one activity. It holds the app and singleton components given at
 * construction, and activity(...) records the activity and returns the same builder for chaining.
 * build() then creates a ViewModelComponent from the two held components.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (ViewModelComponent) for one activity.
 */
public final class ServiceComponent implements ActivityComponentBuilder {
    public final AppComponent module;
    public final SingletonComponent parent;
    public Activity activity;

    public ServiceComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.module = appComponent;
        this.parent = singletonComponent;
    }

    @Override
    public ServiceComponent activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponent(this.module, this.parent);
    }
}
