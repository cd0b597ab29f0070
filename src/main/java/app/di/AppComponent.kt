/*
 * Builds and caches the app-wide network stack and two context-based helpers. Each one sits behind
 * a Dagger DoubleCheck provider, which runs its ProviderFactory branch on the first get() and
 * returns that same object afterwards. Requests flow downward: requestHandler wraps
 * requestFactory, which combines three Retrofit services. Each service comes from its own
 * Retrofit, and all three Retrofits share the one okHttpClient. Every base URL passes through
 * standInUrl. preferenceStore and networkHelper are built from module.context and throw
 * NullPointerException when it is null.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import com.brivotor.core.App
import dg.AppModule
import he.ApiService
import he.ApnsService
import he.HttpService
import he.RequestFactory
import he.RequestFactoryImpl
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ie.LifecycleAdEffect
import app.ui.stable.HeaderInterceptor
import java.util.concurrent.TimeUnit
import app.constants.AdPlacementType
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.helper.FirstFrameEvent
import app.helper.IdleEvent

/**
 * The id given to each ProviderFactory picks its branch in ProviderFactory.get, so each field must
 * stay paired with its id; the ids do not follow declaration order. Factories read other fields
 * only when get() runs, so each field only needs to be assigned before its first get().
 */
class AppComponent(val module: AppModule) : ViewModelComponentBase() {
    val self: AppComponent = this

    val preferenceStore: Provider<IdleEvent> = DoubleCheck.provider(ProviderFactory(this, 0))
    val okHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(ProviderFactory(this, 5))
    val retrofit: Provider<Retrofit> = DoubleCheck.provider(ProviderFactory(this, 4))
    val apiService: Provider<ApiService> = DoubleCheck.provider(ProviderFactory(this, 3))
    val apnsRetrofit: Provider<Retrofit> = DoubleCheck.provider(ProviderFactory(this, 7))
    val apnsService: Provider<ApnsService> = DoubleCheck.provider(ProviderFactory(this, 6))
    val httpRetrofit: Provider<Retrofit> = DoubleCheck.provider(ProviderFactory(this, 9))
    val httpService: Provider<HttpService> = DoubleCheck.provider(ProviderFactory(this, 8))
    val requestFactory: Provider<RequestFactory> = DoubleCheck.provider(ProviderFactory(this, 2))
    val requestHandler: Provider<LifecycleAdEffect> = DoubleCheck.provider(ProviderFactory(this, 1))
    val networkHelper: Provider<FirstFrameEvent> = DoubleCheck.provider(ProviderFactory(this, 10))

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = AppModule(self)

    /**
     * Resolves one binding per id and caches nothing itself; the DoubleCheck wrapper around each
     * instance does the caching. The unchecked cast to T holds only when a field's declared type
     * matches what its id builds.
     */
    class ProviderFactory<T>(val component: AppComponent, val id: Int) : Provider<T> {
        override fun get(): T {
            val component = this.component
            // Ids 0 to 10 have branches, and any other id throws AssertionError carrying the id. A
            // branch that needs another binding calls that field's get(): id 2 pulls ids 3, 6 and
            // 8, these pull 4, 7 and 9, and each of those pulls 5.
            return when (id) {
                0 -> {
                    // A null context from the module becomes a NullPointerException with this
                    // message, and IdleEvent is not built.
                    val context = component.module.context as Context?
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    IdleEvent(context) as T
                }
                1 -> LifecycleAdEffect(component.requestFactory.get()) as T
                2 -> RequestFactoryImpl(component.apiService.get(), component.apnsService.get(), component.httpService.get()) as T
                3 -> component.retrofit.get().create(ApiService::class.java) as T
                4 -> {
                    val client: OkHttpClient = component.okHttpClient.get()
                    val builder = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                    val app = App.instance()
                    // The file name follows AdPlacementType.current() at the time of the first
                    // get(); a current value named X reads "sp_X", and mode 0 is MODE_PRIVATE.
                    // Because the built Retrofit is cached, a later change to APP_MODE or to the
                    // placement does not move it to another host.
                    val preferences: SharedPreferences =
                        app.getSharedPreferences("sp_" + AdPlacementType.current().name, 0)
                    val type: KClass<*> = String::class
                    val mode: String = when (type) {
                        // The value is read with getString, so a missing APP_MODE yields "Prod".
                        String::class -> preferences.getString("APP_MODE", "Prod") as String
                        Int::class -> preferences.getInt("APP_MODE", -1) as String
                        Boolean::class -> preferences.getBoolean("APP_MODE", false) as String
                        Float::class -> preferences.getFloat("APP_MODE", -1.0f) as String
                        Long::class -> preferences.getLong("APP_MODE", -1L) as String
                        else -> throw UnsupportedOperationException("Not yet implemented")
                    }
                    // Picks the API host for the environment stored under APP_MODE.
                    val baseUrl: String = when (mode) {
                        "QA" -> "https://api.newsgroup.example/qa/"
                        "Prod" -> "https://api.newsgroup.example"
                        "Test" -> "https://api.newsgroup.example/test/"
                        else -> "https://api.newsgroup.example"
                    }
                    builder.baseUrl(standInUrl(baseUrl)).client(client).build() as T
                }
                5 -> {
                    // In debuggable builds, BODY logs full request and response bodies and headers
                    // of every call made with this client. Other builds log nothing.
                    val logging = HttpLoggingInterceptor().apply {
                        level = if ((App.instance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    }

                    // callTimeout bounds the whole call, while the other three bound each phase,
                    // all at 30 seconds. Interceptors run in the order added, so the logged
                    // request is the one seen before HeaderInterceptor runs. Any change
                    // HeaderInterceptor makes to the request is therefore missing from the log.
                    val client: OkHttpClient? = OkHttpClient.Builder()
                        .callTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .addInterceptor(HeaderInterceptor())
                        .build()
                    (client ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")) as T
                }
                // The service is created from apnsRetrofit, which has its own base URL but the
                // same client as the other services.
                6 -> component.apnsRetrofit.get().create(ApnsService::class.java) as T
                7 -> {
                    // This is the same cached OkHttpClient instance used by ids 4 and 9, so all
                    // three Retrofits share its timeouts, interceptors and connection pool.
                    val client: OkHttpClient = component.okHttpClient.get()
                    val builder = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                    val app = App.instance()
                    val preferences: SharedPreferences =
                        app.getSharedPreferences("sp_" + AdPlacementType.current().name, 0)
                    val type: KClass<*> = String::class
                    val baseUrl: String = when (type) {
                        // The stored string itself becomes the base URL, with the given default
                        // when BASE_URL_APNS is absent. A stored value Retrofit cannot parse makes
                        // baseUrl throw IllegalArgumentException on the first get().
                        String::class -> preferences.getString("BASE_URL_APNS", "https://apns.newsgroup.example") as String
                        Int::class -> preferences.getInt("BASE_URL_APNS", -1) as String
                        Boolean::class -> preferences.getBoolean("BASE_URL_APNS", false) as String
                        Float::class -> preferences.getFloat("BASE_URL_APNS", -1.0f) as String
                        Long::class -> preferences.getLong("BASE_URL_APNS", -1L) as String
                        else -> throw UnsupportedOperationException("Not yet implemented")
                    }
                    builder.baseUrl(standInUrl(baseUrl)).client(client).build() as T
                }
                8 -> component.httpRetrofit.get().create(HttpService::class.java) as T
                // The host here is fixed in code and reads no preferences; standInUrl may still
                // redirect it.
                9 -> {
                    val client = component.okHttpClient.get()
                    Retrofit.Builder()
                        .baseUrl(standInUrl("https://ipcheck.newsgroup.example/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build() as T
                }
                // Uses the same module.context and the same null check as id 0.
                10 -> {
                    val context = component.module.context as Context?
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    FirstFrameEvent(context) as T
                }
                else -> throw AssertionError(id)
            }

        }
    }
}

/**
 * With the system property "newsgroup.standin" (e.g. http://127.0.0.1:8080) set, a host
 * https://<name>.newsgroup.example/... is reached as <standin>/<name>/... instead (the local API
 * stand-in of the tests and the launcher).
 */
internal fun standInUrl(url: String): String {
    // When the property is not set, every URL is returned unchanged.
    val standIn = System.getProperty("newsgroup.standin") ?: return url
    // The pattern only matches a single-label host under newsgroup.example over https; any other
    // URL is returned unchanged.
    val match = Regex("^https://(\\w+)\\.newsgroup\\.example/?(.*)$").find(url) ?: return url
    return standIn.trimEnd('/') + "/" + match.groupValues[1] + "/" + match.groupValues[2]
}
