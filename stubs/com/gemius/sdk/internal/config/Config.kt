// Stand-in for the Gemius SDK's internal configuration (see com.gemius.sdk.Config).
package com.gemius.sdk.internal.config

class Config private constructor() {
    class CookieHelperConfig {
        /** Hit domains with their "secure" flag, in the order they were set. */
        val hitDomains: MutableMap<String, Boolean> = LinkedHashMap()

        fun setHitDomain(domain: String, secure: Boolean) { hitDomains[domain] = secure }
    }

    private val cookieHelperConfig = CookieHelperConfig()

    fun getCookieHelperConfig(): CookieHelperConfig = cookieHelperConfig

    companion object {
        private val instance = Config()

        @JvmStatic
        fun get(): Config = instance
    }
}
