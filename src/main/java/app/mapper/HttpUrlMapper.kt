/*
 * Maps an OkHttp HttpUrl to its string form via toString.
 */
package app.mapper

import app.options.MapperOptions
import okhttp3.HttpUrl

class HttpUrlMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: MapperOptions): String = data.toString()
}
