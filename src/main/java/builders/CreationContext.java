/*
 * This is the builder that Hilt is handed for each view model. The two setters store their
 * argument and return this, so calls can chain. build then creates a BindingModule from the two
 * components given at construction.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.BindingModule;
import app.di.SingletonComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (BindingModule) for one view model.
 */
public final class CreationContext implements ViewModelComponentBuilder {
    public final AppComponent module;
    public final SingletonComponent parent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public CreationContext(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.module = appComponent;
        this.parent = singletonComponent;
    }

    @Override
    public CreationContext savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public CreationContext viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public BindingModule build() {
        // Each call returns a new BindingModule over the same two components, so calling build
        // twice gives two separate instances.
        return new BindingModule(this.module, this.parent);
    }
}
