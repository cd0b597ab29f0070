/*
 * Parses a string into an android.net.Uri; Uri.parse does not validate it.
 */
package app.mapper

import android.net.Uri
import app.options.MapperOptions

class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: MapperOptions): Uri = Uri.parse(data)
}
