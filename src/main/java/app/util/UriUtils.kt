package app.util

import android.net.Uri

/** True for http and https Uris, which are fetched over the network rather than read locally. */
fun Uri.isNetwork(): Boolean = scheme == "http" || scheme == "https"
