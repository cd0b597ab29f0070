package app.di

import com.google.common.collect.ImmutableMap
import androidx.lifecycle.ViewModel
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

class BindingModule(val component: AppComponent, multibinds: SingletonComponent) : ModuleBase() {

    // Keys are the class names of the bound view models.
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        // The expected size of 23 matches the entries below. ImmutableMap.Builder.build throws
        // IllegalArgumentException on a duplicate key, and iteration follows insertion order.
        val map = ImmutableMap.builderWithExpectedSize<String, Any>(23)
            .put("bf.f", requestInterceptor)
            .put("af.b", dataSourceProvider)
            .put("ze.c", repositoryProvider)
            .put("df.q", networkMonitor)
            .put("ff.c", authProvider)
            .put("ff.g", sessionProvider)
            .put("bf.i", tokenProvider)
            .put("ff.o", clockProvider)
            .put("ue.l", analyticsProvider)
            .put("rf.n", dispatcherProvider)
            .put("ff.q", cacheProvider)
            .put("ff.u", retryPolicy)
            .put("bf.k", deviceInfoProvider)
            .put("bf.m", localeProvider)
            .put("bf.q", themeProvider)
            .put("bf.b0", configProvider)
            .put("ff.z", featureFlags)
            .put("if.u", loggerProvider)
            .put("lf.a", storageProvider)
            .put("lf.l0", fileProvider)
            .put("bf.d0", pushProvider)
            .put("bf.f0", eventProvider)
            .put("ff.a0", sensorProvider)
            .build()

        @Suppress("UNCHECKED_CAST")
        return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
    }

    /**
     * Always an empty map.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
        LazyClassKeyMap.of(ImmutableMap.of<String, Any>())

    object Keys {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Ids 0..22 must each match a branch in BindingProvider.get. The field name differs from the
     * built class: requestInterceptor builds bf.f under key "bf.f".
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

    val sensorProvider: BindingProvider<Any> = BindingProvider(component, this, 22)

    /**
     * get constructs a new object on every call. Its dependencies come from the component's
     * requestHandler and networkHelper providers. An unknown id throws AssertionError.
     */
    class BindingProvider<T>(val component: AppComponent, val module: BindingModule, val id: Int) : Provider<T> {
        override fun get(): T {
            val module = this.module
            val component = this.component
            return when (id) {
                0 -> bf.f(component.requestHandler.get(), component.networkHelper.get()) as T
                1 -> {
                    val viewModel = af.b(component.requestHandler.get(), component.networkHelper.get())
                    // After construction, requestHandler is set again from module.component. The
                    // fields above pass this same component, so both values come from the same
                    // provider.
                    viewModel.requestHandler = module.component.requestHandler.get()
                    viewModel as T
                }
                2 -> {
                    // Like id 1, the constructor gets requestHandler and then the property is
                    // assigned again.
                    val viewModel = ze.c(component.requestHandler.get(), component.networkHelper.get())
                    viewModel.requestHandler = module.component.requestHandler.get()
                    viewModel as T
                }
                3 -> {
                    component.networkHelper.get()
                    df.q() as T
                }
                4 -> ff.c(component.requestHandler.get(), component.networkHelper.get()) as T
                5 -> ff.g(component.requestHandler.get(), component.networkHelper.get()) as T
                6 -> bf.i(component.requestHandler.get(), component.networkHelper.get()) as T
                // ff.o, rf.n and `if`.u take no dependencies.
                7 -> ff.o() as T
                8 -> ue.l(component.networkHelper.get()) as T
                9 -> rf.n() as T
                10 -> ff.q(component.requestHandler.get(), component.networkHelper.get()) as T
                11 -> ff.u(component.requestHandler.get(), component.networkHelper.get()) as T
                12 -> bf.k(component.requestHandler.get(), component.networkHelper.get()) as T
                13 -> bf.m(component.requestHandler.get(), component.networkHelper.get()) as T
                14 -> bf.q(component.requestHandler.get(), component.networkHelper.get()) as T
                15 -> bf.b0(component.requestHandler.get(), component.networkHelper.get()) as T
                16 -> ff.z(component.requestHandler.get(), component.networkHelper.get()) as T
                // Backticks are required because if is a Kotlin keyword.
                17 -> `if`.u() as T
                18 -> lf.a(component.networkHelper.get()) as T
                19 -> lf.l0(component.networkHelper.get()) as T
                20 -> bf.d0(component.requestHandler.get(), component.networkHelper.get()) as T
                21 -> bf.f0(component.requestHandler.get(), component.networkHelper.get()) as T
                22 -> ff.a0(component.requestHandler.get(), component.networkHelper.get()) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
