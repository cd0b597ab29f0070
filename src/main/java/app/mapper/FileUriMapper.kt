/*
 * Maps a Uri to a local File when isNetwork does not flag it, its scheme is file or absent, and it
 * holds an absolute path; otherwise gives null.
 */
package app.mapper

import android.net.Uri
import app.options.MapperOptions
import app.util.isNetwork
import java.io.File

class FileUriMapper : Mapper<Uri, File?> {
    override fun map(data: Uri, options: MapperOptions): File? {
        return if (!data.isNetwork()
            && (data.scheme == null || data.scheme == "file")
            && data.path.orEmpty().startsWith('/')
            && data.pathSegments.firstOrNull() != null
        ) {
            // With no scheme the whole Uri string is used as the path.
            if (data.scheme == "file") data.path?.let { File(it) } else File(data.toString())
        } else null
    }
}
