package app.mapper

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.content.res.Resources
import android.net.Uri
import app.options.MapperOptions

class ResourceIdMapper : Mapper<Int, Uri?> {
    override fun map(data: Int, options: MapperOptions): Uri? {
        val context = options.context
        return try {
            // getResourceEntryName throws NotFoundException for unknown ids, and the catch turns
            // that into null.
            context.resources.getResourceEntryName(data)?.let {
                Uri.parse("$SCHEME_ANDROID_RESOURCE://${context.packageName}/$data")
            }
        } catch (_: Resources.NotFoundException) {
            null
        }
    }
}
