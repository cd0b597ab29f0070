/*
 * Turns an input T into a V, with MapperOptions supplying the context.
 */
package app.mapper

import app.options.MapperOptions

interface Mapper<T, V> {
    fun map(data: T, options: MapperOptions): V
}
