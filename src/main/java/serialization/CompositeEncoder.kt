/*
 * Declares the per-element write side of a structure, where each value is written together with
 * the structure's descriptor and the element's index. AbstractCodec implements every writer as a
 * tag step followed by a primitive write.
 */
package serialization

import descriptors.Descriptor
import serializers.Serializer

public interface CompositeEncoder {
    fun endStructure(descriptor: Descriptor)

    /**
     * AbstractCodec does not implement this, so each concrete subclass must decide it.
     */
    fun shouldEncodeElementDefault(descriptor: Descriptor): Boolean

    fun encodeBooleanElement(descriptor: Descriptor, index: Int, value: Boolean)
    fun encodeByteElement(descriptor: Descriptor, index: Int, value: Byte)
    fun encodeShortElement(descriptor: Descriptor, index: Int, value: Short)
    /**
     * Note the parameter order is index, value, descriptor, unlike every other element writer.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: Descriptor)
    fun encodeLongElement(descriptor: Descriptor, index: Int, value: Long)
    fun encodeFloatElement(descriptor: Descriptor, index: Int, value: Float)
    fun encodeDoubleElement(descriptor: Descriptor, index: Int, value: Double)
    fun encodeCharElement(descriptor: Descriptor, index: Int, value: Char)
    fun encodeStringElement(descriptor: Descriptor, index: Int, value: String)

    /**
     * Non-nullable serializers given null are routed to `encodeNull` in AbstractCodec.
     */
    fun <T : Any> encodeNullableSerializableElement(
        descriptor: Descriptor,
        index: Int,
        serializer: Serializer<T?>,
        value: T?
    )

    fun <T> encodeSerializableElement(
        descriptor: Descriptor,
        index: Int,
        serializer: Serializer<T>,
        value: T
    )

    /**
     * The returned encoder targets the element's own descriptor.
     */
    fun encodeInlineElement(descriptor: Descriptor, index: Int): Encoder
}
