// Stand-in for the Gemius audience-measurement SDK (not served by the registries here): only the
// members the app calls. Settings are kept in memory; nothing is sent.
package com.gemius.sdk

import android.content.Context

object Config {
    var appName: String? = null
    var appVersion: String? = null
    var loggingEnabled = false
    var userTrackingEnabled = false
    var cookiesEnabled = false

    @JvmStatic
    fun setAppInfo(name: String?, version: String?) {
        appName = name
        appVersion = version
    }

    @JvmStatic
    fun setLoggingEnabled(enabled: Boolean) { loggingEnabled = enabled }

    @JvmStatic
    fun setUserTrackingEnabled(enabled: Boolean) { userTrackingEnabled = enabled }

    @JvmStatic
    fun enableCookies() { cookiesEnabled = true }

    /** Hands the system user agent with the SDK's app suffix to [callback]. */
    @JvmStatic
    fun getSdkUserAgent(context: Context, callback: (String) -> Unit) {
        val base = System.getProperty("http.agent") ?: ""
        callback("$base ${appName ?: context.packageName}/${appVersion ?: ""}".trim())
    }
}
