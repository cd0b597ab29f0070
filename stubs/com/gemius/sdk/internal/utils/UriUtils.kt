// Stand-in for the Gemius SDK's URI check (see com.gemius.sdk.Config).
package com.gemius.sdk.internal.utils

import android.net.Uri

object UriUtils {
    /** Throws when [uri] is not an https address. */
    @JvmStatic
    fun requireHttpsScheme(uri: Uri) {
        require(uri.scheme.equals("https", ignoreCase = true)) { "Not an https URI: $uri" }
    }
}
