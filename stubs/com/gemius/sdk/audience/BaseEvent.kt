// Stand-in for the Gemius SDK's events (see com.gemius.sdk.Config): they hold their settings only.
package com.gemius.sdk.audience

import android.content.Context

open class BaseEvent(val context: Context) {
    var scriptIdentifier: String? = null
        private set
    var hitCollectorHost: String? = null
        private set

    fun setScriptIdentifier(id: String?) { scriptIdentifier = id }

    fun setHitCollectorHost(host: String?) { hitCollectorHost = host }
}

class AudienceEvent(context: Context) : BaseEvent(context)
