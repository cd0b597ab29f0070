// Stand-in for the Gemius SDK's audience configuration singleton (see com.gemius.sdk.Config).
package com.gemius.sdk.audience

import android.net.Uri

class AudienceConfig private constructor() {
    var hitCollectorHost: Uri? = null
    var scriptIdentifier: String? = null

    companion object {
        private val singleton = AudienceConfig()

        @JvmStatic
        fun getSingleton(): AudienceConfig = singleton
    }
}
