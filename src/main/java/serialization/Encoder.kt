/*
 * Declares the writes for single values, null, enums, inline values and nested structures and
 * collections.
 */
package serialization

import descriptors.Descriptor
import serializers.Serializer

public interface Encoder {
    public fun encodeInt(value: Int)

    public fun encodeLong(value: Long)

    public fun encodeDouble(value: Double)

    public fun encodeByte(value: Byte)

    public fun encodeShort(value: Short)

    public fun encodeFloat(value: Float)

    public fun encodeChar(value: Char)

    public fun encodeString(value: String)

    /**
     * AbstractCodec calls this for a null element only when its serializer is non-nullable.
     */
    public fun encodeNull()

    /**
     * AbstractCodec does not implement this, so each concrete codec must.
     */
    public fun encodeEnum(enumDescriptor: Descriptor, index: Int)

    public fun encodeInline(descriptor: Descriptor): Encoder

    public fun <T> encodeSerializableValue(serializer: Serializer<T>, value: T)

    public fun encodeBoolean(value: Boolean)

    public fun beginEncodeStructure(descriptor: Descriptor): CompositeEncoder

    /**
     * AbstractCodec forwards this to `beginEncodeStructure`, so collections and structures begin
     * the same way.
     */
    public fun beginEncodeCollection(descriptor: Descriptor): CompositeEncoder

    public fun codec(): AbstractCodec
}
