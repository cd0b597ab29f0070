/*
 * Rewrites an android.resource Uri that names a resource by type and name into one that names it
 * by numeric id, or gives null for any other Uri shape.
 */
package app.mapper

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.net.Uri
import app.options.MapperOptions

class AndroidResourceUriMapper : Mapper<Uri, Uri?> {
    override fun map(data: Uri, options: MapperOptions): Uri? {
        if (data.scheme != SCHEME_ANDROID_RESOURCE ||
            data.authority.isNullOrBlank() ||
            data.pathSegments.size != 2
        ) {
            return null
        }

        val packageName = data.authority ?: ""
        val packageContext = options.context
        val packageResources = packageContext.packageManager.getResourcesForApplication(packageName)

        // For pkg/drawable/icon, segment 0 is the type and segment 1 the name; getIdentifier
        // returns 0 when nothing matches, and check then throws.
        val resId = packageResources.getIdentifier(data.pathSegments[1], data.pathSegments[0], packageName)
        check(resId != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse("$SCHEME_ANDROID_RESOURCE://$packageName/$resId")
    }
}
