/*
 * Declares the per-element read side of a structure, where each value is addressed by the
 * structure's descriptor and an element index. The element readers mirror the single-value readers
 * of Decoder.
 */
package serialization

import descriptors.Descriptor
import serializers.Deserializer

public interface CompositeDecoder {
    /**
     * AbstractCodec does not implement this, so every concrete subclass must supply it.
     */
    public fun decodeElementIndex(descriptor: Descriptor): Int

    /**
     * `previousValue` is part of the contract, but AbstractCodec's implementation ignores it.
     */
    public fun <T : Any> decodeNullableSerializableElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: Deserializer<T?>,
        previousValue: T?
    ): T?

    public fun <T> decodeSerializableElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: Deserializer<T>,
        previousValue: T?
    ): T

    public fun decodeBooleanElement(descriptor: Descriptor, index: Int): Boolean

    public fun decodeByteElement(descriptor: Descriptor, index: Int): Byte

    public fun decodeShortElement(descriptor: Descriptor, index: Int): Short

    public fun decodeIntElement(descriptor: Descriptor, index: Int): Int

    public fun decodeLongElement(descriptor: Descriptor, index: Int): Long

    public fun decodeFloatElement(descriptor: Descriptor, index: Int): Float

    public fun decodeDoubleElement(descriptor: Descriptor, index: Int): Double

    public fun decodeCharElement(descriptor: Descriptor, index: Int): Char

    public fun decodeStringElement(descriptor: Descriptor, index: Int): String

    /**
     * AbstractCodec implements this as a no-op.
     */
    public fun endStructure(descriptor: Descriptor)

    fun decodeInlineElement(descriptor: Descriptor, index: Int): Decoder

    /**
     * AbstractCodec does not implement this, so each concrete codec supplies it.
     */
    public fun codec(): AbstractCodec
}
