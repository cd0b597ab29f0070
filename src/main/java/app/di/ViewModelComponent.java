/*
 * Activity-level component. It injects MainActivity with a preference store from the shared
 * AppComponent. It also feeds Hilt's default view-model factory a map of allowed view-model class
 * names and a builder for view-model components. Both the key map and the builder are rebuilt on
 * each request, and the builder receives the same AppComponent and SingletonComponent that this
 * component holds.
 */
package app.di;

import builders.CreationContext;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;
import com.brivotor.core.MainActivity;

public final class ViewModelComponent extends AppComponentBase {
    public final AppComponent module;
    public final SingletonComponent parent;

    public ViewModelComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.module = appComponent;
        this.parent = singletonComponent;
    }

    @Override
    public void inject(MainActivity mainActivity) {
        // Reads the provider at injection time, once per inject call.
        mainActivity.preferenceStore = this.module.getPreferenceStore().get();
    }

    /**
     * Keys are full class names, so app.livescore.ConfigViewModel and
     * app.notification.ConfigViewModel stay distinct entries. LazyClassKeyMap matches a requested
     * Class by its name, so building the map loads none of these classes. ImmutableMap's build
     * throws if the same name is put twice.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size matches the 23 entries. Adjust it when a key is added or removed.
        // Keys are the view models' class names; every key maps to TRUE.
        return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(23).put("app.ui.page.CommonPageViewModel", Boolean.TRUE).put("app.notification.ConfigViewModel", Boolean.TRUE).put("app.notification.SplashViewModel", Boolean.TRUE).put("app.livescore.ConfigViewModel", Boolean.TRUE).put("app.notification.ClickCallback", Boolean.TRUE).put("app.notification.PushViewModel", Boolean.TRUE).put("app.notification.LiveTokenViewModel", Boolean.TRUE).put("app.ui.cardcarousel.LastMinuteSliderViewModel", Boolean.TRUE).put("app.viewmodel.SearchOptionsViewModel", Boolean.TRUE).put("app.viewmodel.ToggleViewModel", Boolean.TRUE).put("app.livescore.ExchangeViewModel", Boolean.TRUE).put("app.livescore.LiveScore2ViewModel", Boolean.TRUE).put("app.livescore.FixtureViewModel", Boolean.TRUE).put("app.livescore.CityPickerViewModel", Boolean.TRUE).put("app.livescore.ExchangeViewModel2", Boolean.TRUE).put("app.livescore.ScreenActions", Boolean.TRUE).put("app.livescore.WeatherViewModel", Boolean.TRUE).put("app.viewmodel.CastingMenuViewModel", Boolean.TRUE).put("app.search.AdVisibilityEffect", Boolean.TRUE).put("app.livescore.ExchangeGraphicsViewModel", Boolean.TRUE).put("viewmodels.SettingsViewModel", Boolean.TRUE).put("app.region.ConsentRegionViewModel", Boolean.TRUE).put("app.livescore.LiveScoreViewModel", Boolean.TRUE).build());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every call builds a fresh map and a fresh CreationContext, because these two are not
        // cached.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public CreationContext getViewModelComponentBuilder() {
        // Passes this component's AppComponent and parent SingletonComponent into each new
        // CreationContext.
        return new CreationContext(this.module, this.parent);
    }

    public static final class ComponentIndex {
        public static final int INDEX = 0;
    }
}
