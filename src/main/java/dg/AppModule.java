package dg;

import android.content.Context;

import app.di.AppComponent;
import app.di.SingletonComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Two roles under one name: built with the application context it is the application component's
 * context module; built with the component it builds the activity-retained component.
 */
public final class AppModule implements ActivityRetainedComponentBuilder {
    public final Context context;
    public final AppComponent component;
    public SavedStateHandleHolder savedStateHandleHolder;

    public AppModule(Context context) {
        this.context = context;
        this.component = null;
    }

    public AppModule(AppComponent component) {
        this.context = component.getModule().context;
        this.component = component;
    }

    @Override
    public AppModule savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public SingletonComponent build() {
        return new SingletonComponent(this.component);
    }
}
