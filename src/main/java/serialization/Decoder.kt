/*
 * Declares the reads for single values, enums, inline values and nested structures.
 */
package serialization

import descriptors.Descriptor
import serializers.Deserializer

public interface Decoder {
    public fun decodeInt(): Int

    public fun decodeLong(): Long

    public fun decodeDouble(): Double

    public fun decodeByte(): Byte

    public fun decodeEnum(enumDescriptor: Descriptor): Int

    /**
     * AbstractCodec returns true by default, so a null marker is never reported unless a subclass
     * overrides it.
     */
    public fun decodeNotNullMark(): Boolean

    public fun <T> decodeSerializableValue(deserializer: Deserializer<T>): T

    fun decodeInline(descriptor: Descriptor): Decoder

    public fun decodeBoolean(): Boolean

    public fun decodeShort(): Short

    public fun decodeFloat(): Float

    public fun decodeChar(): Char

    public fun decodeString(): String

    /**
     * AbstractCodec returns itself here, without creating a new decoder.
     */
    public fun beginDecodeStructure(descriptor: Descriptor): CompositeDecoder
}
