/*
 * Supplies the view-model map for Hilt, where each bound class name maps to a BindingProvider
 * whose id selects a constructor call in BindingProvider.get. BindingProviders cache nothing, so
 * every get() creates a new view model. The requestHandler and networkHelper passed in come from
 * the component's cached providers and are shared by all of them. The class-name key, field, id
 * and built class must stay in line, and the assisted map is empty.
 */
package app.di

import com.google.common.collect.ImmutableMap
import androidx.lifecycle.ViewModel
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

/**
 * Each BindingProvider field receives this same component, so inside get() module.component and
 * component are one object.
 */
class BindingModule(val component: AppComponent, multibinds: SingletonComponent) : ModuleBase() {

    // Keys are the class names of the bound view models.
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        // ImmutableMap's build() throws IllegalArgumentException on a repeated key, so each class
        // name may appear only once. The expected size of 23 matches the 23 entries and only
        // presizes the builder.
        val map = ImmutableMap.builderWithExpectedSize<String, Any>(23)
            .put("app.ui.page.CommonPageViewModel", requestInterceptor)
            .put("app.notification.ConfigViewModel", dataSourceProvider)
            .put("app.notification.SplashViewModel", repositoryProvider)
            .put("app.livescore.ConfigViewModel", networkMonitor)
            .put("app.notification.ClickCallback", authProvider)
            .put("app.notification.PushViewModel", sessionProvider)
            .put("app.notification.LiveTokenViewModel", tokenProvider)
            .put("app.ui.cardcarousel.LastMinuteSliderViewModel", clockProvider)
            .put("app.viewmodel.SearchOptionsViewModel", analyticsProvider)
            .put("app.viewmodel.ToggleViewModel", dispatcherProvider)
            .put("app.livescore.ExchangeViewModel", cacheProvider)
            .put("app.livescore.LiveScore2ViewModel", retryPolicy)
            .put("app.livescore.FixtureViewModel", deviceInfoProvider)
            .put("app.livescore.CityPickerViewModel", localeProvider)
            .put("app.livescore.ExchangeViewModel2", themeProvider)
            .put("app.livescore.ScreenActions", configProvider)
            .put("app.livescore.WeatherViewModel", featureFlags)
            .put("app.viewmodel.CastingMenuViewModel", loggerProvider)
            .put("app.search.AdVisibilityEffect", storageProvider)
            .put("app.livescore.ExchangeGraphicsViewModel", fileProvider)
            .put("viewmodels.SettingsViewModel", pushProvider)
            .put("app.region.ConsentRegionViewModel", eventProvider)
            .put("app.livescore.LiveScoreViewModel", sensorProvider)
            .build()

        // LazyClassKeyMap keeps the string keys and matches a Class lookup by its name. The cast
        // only re-types the values, which are the BindingProvider fields below.
        @Suppress("UNCHECKED_CAST")
        return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
    }

    /**
     * Returns an empty map, so no class here has an assisted-injection entry.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
        LazyClassKeyMap.of(ImmutableMap.of<String, Any>())

    object Keys {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Ids 0..22 must each match a branch in BindingProvider.get. The field name differs from the
     * built class: requestInterceptor builds CommonPageViewModel under its class name.
     */
    val requestInterceptor: BindingProvider<Any> = BindingProvider(component, this, 0)

    val dataSourceProvider: BindingProvider<Any> = BindingProvider(component, this, 1)

    val repositoryProvider: BindingProvider<Any> = BindingProvider(component, this, 2)

    val networkMonitor: BindingProvider<Any> = BindingProvider(component, this, 3)

    val authProvider: BindingProvider<Any> = BindingProvider(component, this, 4)

    val sessionProvider: BindingProvider<Any> = BindingProvider(component, this, 5)

    val tokenProvider: BindingProvider<Any> = BindingProvider(component, this, 6)

    val clockProvider: BindingProvider<Any> = BindingProvider(component, this, 7)

    val analyticsProvider: BindingProvider<Any> = BindingProvider(component, this, 8)

    val dispatcherProvider: BindingProvider<Any> = BindingProvider(component, this, 9)

    val cacheProvider: BindingProvider<Any> = BindingProvider(component, this, 10)

    val retryPolicy: BindingProvider<Any> = BindingProvider(component, this, 11)

    val deviceInfoProvider: BindingProvider<Any> = BindingProvider(component, this, 12)

    val localeProvider: BindingProvider<Any> = BindingProvider(component, this, 13)

    val themeProvider: BindingProvider<Any> = BindingProvider(component, this, 14)

    val configProvider: BindingProvider<Any> = BindingProvider(component, this, 15)

    val featureFlags: BindingProvider<Any> = BindingProvider(component, this, 16)

    val loggerProvider: BindingProvider<Any> = BindingProvider(component, this, 17)

    val storageProvider: BindingProvider<Any> = BindingProvider(component, this, 18)

    val fileProvider: BindingProvider<Any> = BindingProvider(component, this, 19)

    val pushProvider: BindingProvider<Any> = BindingProvider(component, this, 20)

    val eventProvider: BindingProvider<Any> = BindingProvider(component, this, 21)

    /**
     * This is the highest id. Adding a view model needs id 23, a field, a branch in
     * BindingProvider.get, a key in getHiltViewModelMap and a raised expected size.
     */
    val sensorProvider: BindingProvider<Any> = BindingProvider(component, this, 22)

    /**
     * Each get() runs the constructor for its id anew; only the component bindings it passes are
     * shared.
     */
    class BindingProvider<T>(val component: AppComponent, val module: BindingModule, val id: Int) : Provider<T> {
        override fun get(): T {
            val module = this.module
            val component = this.component
            // Ids 0 to 22 have branches, and any other id throws AssertionError with the id. Most
            // view models take requestHandler and then networkHelper, in that order.
            return when (id) {
                0 -> app.ui.page.CommonPageViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                1 -> {
                    val viewModel = app.notification.ConfigViewModel(component.requestHandler.get(), component.networkHelper.get())
                    // The property is set again after construction. Because module.component is
                    // the same component and requestHandler is cached, it receives the same
                    // instance the constructor got.
                    viewModel.requestHandler = module.component.requestHandler.get()
                    viewModel as T
                }
                2 -> {
                    val viewModel = app.notification.SplashViewModel(component.requestHandler.get(), component.networkHelper.get())
                    // Same post-construction assignment as id 1, with the same instance as the
                    // constructor argument.
                    viewModel.requestHandler = module.component.requestHandler.get()
                    viewModel as T
                }
                3 -> {
                    // The result is discarded; the call only makes sure the cached networkHelper
                    // exists before this view model is built.
                    component.networkHelper.get()
                    app.livescore.ConfigViewModel() as T
                }
                4 -> app.notification.ClickCallback(component.requestHandler.get(), component.networkHelper.get()) as T
                5 -> app.notification.PushViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                6 -> app.notification.LiveTokenViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                // These three take no dependencies.
                7 -> app.ui.cardcarousel.LastMinuteSliderViewModel() as T
                // Takes only networkHelper, like ids 18 and 19.
                8 -> app.viewmodel.SearchOptionsViewModel(component.networkHelper.get()) as T
                9 -> app.viewmodel.ToggleViewModel() as T
                10 -> app.livescore.ExchangeViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                11 -> app.livescore.LiveScore2ViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                12 -> app.livescore.FixtureViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                13 -> app.livescore.CityPickerViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                14 -> app.livescore.ExchangeViewModel2(component.requestHandler.get(), component.networkHelper.get()) as T
                15 -> app.livescore.ScreenActions(component.requestHandler.get(), component.networkHelper.get()) as T
                16 -> app.livescore.WeatherViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                // Built with no arguments, like ids 7 and 9.
                17 -> app.viewmodel.CastingMenuViewModel() as T
                18 -> app.search.AdVisibilityEffect(component.networkHelper.get()) as T
                19 -> app.livescore.ExchangeGraphicsViewModel(component.networkHelper.get()) as T
                20 -> viewmodels.SettingsViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                21 -> app.region.ConsentRegionViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                // Uses the same argument pair as most branches. As the last id, it must match the
                // last key put into the map above.
                22 -> app.livescore.LiveScoreViewModel(component.requestHandler.get(), component.networkHelper.get()) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
