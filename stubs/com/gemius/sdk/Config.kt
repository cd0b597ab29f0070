// Stand-in for the Gemius audience-measurement SDK (not served by the registries here): only the
// members the app calls. Settings are kept in memory; nothing is sent.
package com.gemius.sdk

import android.content.Context

object Config {
    var appName: String? = null
        private set
    var appVersion: String? = null
        private set
    var logging = false
        private set
    var userTracking = false
        private set
    var cookies = false
        private set

    @JvmStatic
    fun setAppInfo(name: String?, version: String?) {
        appName = name
        appVersion = version
    }

    @JvmStatic
    fun setLoggingEnabled(enabled: Boolean) { logging = enabled }

    @JvmStatic
    fun setUserTrackingEnabled(enabled: Boolean) { userTracking = enabled }

    @JvmStatic
    fun enableCookies() { cookies = true }

    /** Hands the system user agent with the SDK's app suffix to [callback]. */
    @JvmStatic
    fun getSdkUserAgent(context: Context, callback: (String) -> Unit) {
        val base = System.getProperty("http.agent") ?: ""
        callback("$base ${appName ?: context.packageName}/${appVersion ?: ""}".trim())
    }
}
