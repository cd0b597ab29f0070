/*
 * Wraps a byte array in a ByteBuffer that shares the array instead of copying it.
 */
package app.mapper

import app.options.MapperOptions
import java.nio.ByteBuffer

class ByteBufferMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(data: ByteArray, options: MapperOptions): ByteBuffer =
        ByteBuffer.wrap(data)
}
