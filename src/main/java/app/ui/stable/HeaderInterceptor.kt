package app.ui.stable

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every API request carries: JSON answers, from the Android app. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("platform", "android")
            .build()
        return chain.proceed(request)
    }
}
