/*
 * Provides a base codec that acts as decoder and encoder for both single values and structures,
 * and leaves subclasses to read and write the actual primitives. Each element-level encode first
 * calls `tagElement` with the descriptor and index, then calls the matching primitive encode.
 * Element-level decodes ignore the descriptor and index and go straight to the primitive decode.
 * Boolean, float, double, char, string and enum reads throw by default through
 * `throwUntypedError`. Structures need no extra state, because beginning a decode returns this
 * same object and `endStructure` does nothing.
 */
package serialization

import android.view.View

import com.google.android.gms.internal.ads.tr

import kotlin.reflect.KClass

import views.BaseView
import views.BufferEvent
import views.PlatformView

import events.CompleteEvent

import descriptors.Descriptor

import serializers.CodecException
import serializers.Deserializer
import serializers.Serializer
import serializers.TypeSerializer

abstract class AbstractCodec() : Decoder, CompositeDecoder, Encoder, CompositeEncoder {

    /**
     * `variant` is ignored; this constructor behaves the same as the no-argument one.
     */
    constructor(variant: Int) : this()

    /**
     * Throws unless a subclass overrides it, because only the integer widths are abstract and must
     * be read by subclasses.
     */
    override fun decodeEnum(enumDescriptor: Descriptor): Int {
        throwUntypedError()
    }

    /**
     * Inline values are read through this same decoder, so no wrapper state exists for them.
     */
    override fun decodeInline(descriptor: Descriptor): Decoder = this

    /**
     * Always true by default, which makes `decodeNullableSerializableElement` decode a value every
     * time instead of returning null.
     */
    override fun decodeNotNullMark(): Boolean = true

    abstract override fun encodeInline(descriptor: Descriptor): Encoder

    /**
     * The `Nothing` return type lets the default primitive decoders use this call as their whole
     * body; the message names the runtime class.
     */
    open fun throwUntypedError(): Nothing {
        throw CodecException("${this::class} can't retrieve untyped values")
    }

    override fun decodeBoolean(): Boolean {
        throwUntypedError()
    }

    override fun decodeFloat(): Float {
        throwUntypedError()
    }

    override fun decodeDouble(): Double {
        throwUntypedError()
    }

    abstract override fun decodeLong(): Long

    abstract override fun decodeInt(): Int

    abstract override fun decodeShort(): Short

    abstract override fun decodeByte(): Byte

    override fun decodeChar(): Char {
        throwUntypedError()
    }

    override fun decodeString(): String {
        throwUntypedError()
    }

    abstract override fun encodeBoolean(value: Boolean)

    abstract override fun encodeFloat(value: Float)

    abstract override fun encodeDouble(value: Double)

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeChar(value: Char)

    abstract override fun encodeString(value: String)

    // Called before each element is encoded, with the element's position in its descriptor.
    abstract fun tagElement(descriptor: Descriptor, index: Int)

    /**
     * `bindPlatformView` and `bindFragmentView` both fall back here, so overriding this one method
     * covers both of them.
     */
    open fun bindView(view: BaseView) {}

    open fun bindPlatformView(view: PlatformView) {
        bindView(view)
    }

    /**
     * Unlike the other bind hooks, this one does not forward to `bindView`.
     */
    open fun bindAndroidView(view: View) {}

    open fun bindFragmentView(view: BufferEvent) {
        bindView(view)
    }

    /**
     * Each element encoder calls `tagElement` before writing, so the subclass records where the
     * value belongs before it receives the value.
     */
    override fun encodeBooleanElement(descriptor: Descriptor, index: Int, value: Boolean) {
        tagElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeLongElement(descriptor: Descriptor, index: Int, value: Long) {
        tagElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeDoubleElement(descriptor: Descriptor, index: Int, value: Double) {
        tagElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeFloatElement(descriptor: Descriptor, index: Int, value: Float) {
        tagElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeByteElement(descriptor: Descriptor, index: Int, value: Byte) {
        tagElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: Descriptor, index: Int, value: Short) {
        tagElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeStringElement(descriptor: Descriptor, index: Int, value: String) {
        tagElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeCharElement(descriptor: Descriptor, index: Int, value: Char) {
        tagElement(descriptor, index)
        encodeChar(value)
    }

    /**
     * Takes its parameters as index, value, descriptor to match the interface, unlike the other
     * element encoders.
     */
    override fun encodeIntElement(index: Int, value: Int, descriptor: Descriptor) {
        tagElement(descriptor, index)
        encodeInt(value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: Descriptor,
        index: Int,
        serializer: Serializer<T?>,
        value: T?
    ) {
        tagElement(descriptor, index)
        // A nullable serializer receives the value even when it is null. With a non-nullable
        // serializer, a null value is written through `encodeNull` and any other value through the
        // serializer.
        val shouldEncodeNull = serializer.descriptor.isNullable()
        if (shouldEncodeNull) encodeSerializableValue(serializer, value)
        else if (value == null) encodeNull()
        else encodeSerializableValue(serializer, value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: Descriptor,
        index: Int,
        serializer: Serializer<T>,
        value: T
    ) {
        tagElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * The returned encoder is built for the element's own descriptor, not the parent structure's
     * descriptor.
     */
    override fun encodeInlineElement(descriptor: Descriptor, index: Int): Encoder {
        tagElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    /**
     * Descriptor and index are ignored here and in each decoder below, so values are read in
     * whatever order the subclass supplies them.
     */
    override fun decodeBooleanElement(descriptor: Descriptor, index: Int): Boolean =
        decodeBoolean()

    override fun decodeByteElement(descriptor: Descriptor, index: Int): Byte = decodeByte()
    override fun decodeShortElement(descriptor: Descriptor, index: Int): Short = decodeShort()
    override fun decodeCharElement(descriptor: Descriptor, index: Int): Char = decodeChar()
    override fun decodeIntElement(descriptor: Descriptor, index: Int): Int = decodeInt()
    override fun decodeLongElement(descriptor: Descriptor, index: Int): Long = decodeLong()
    override fun decodeFloatElement(descriptor: Descriptor, index: Int): Float = decodeFloat()

    override fun decodeDoubleElement(descriptor: Descriptor, index: Int): Double =
        decodeDouble()

    override fun decodeStringElement(descriptor: Descriptor, index: Int): String =
        decodeString()

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: Deserializer<T?>,
        previousValue: T?
    ): T? {
        // With the default `decodeNotNullMark` this is always true, so null comes back only if the
        // deserializer itself produces it; `previousValue` is never used.
        val shouldDecodeNull = deserializer.descriptor.isNullable() || decodeNotNullMark()
        return if (shouldDecodeNull) decodeSerializableValue(deserializer) else null
    }

    /**
     * `previousValue` is ignored, so the element is always decoded fresh and never merged.
     */
    override fun <T> decodeSerializableElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: Deserializer<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    override fun <T> decodeSerializableValue(deserializer: Deserializer<T>): T {
        // The deserializer drives the reading and calls back into this codec for each primitive.
        return deserializer.deserialize(this)
    }

    override fun decodeInlineElement(descriptor: Descriptor, index: Int): Decoder {
        // As with encoding, the inline decoder is built for the element's descriptor looked up by
        // index.
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    override fun beginDecodeStructure(descriptor: Descriptor): CompositeDecoder {
        // Nested structures share this single object, so subclasses must keep any per-level state
        // themselves.
        return this
    }

    override fun beginEncodeCollection(descriptor: Descriptor): CompositeEncoder {
        // Collections are started exactly like structures, through the subclass's
        // `beginEncodeStructure`.
        return beginEncodeStructure(descriptor)
    }

    /**
     * Does nothing, and it satisfies both the CompositeDecoder and CompositeEncoder declarations.
     */
    override fun endStructure(descriptor: Descriptor) {}

    /**
     * This method and the abstract hooks below are never called from within this class; subclasses
     * define what they do.
     */
    abstract fun label(): String

    abstract fun handle(event: CompleteEvent)

    abstract fun contextualSerializer(kClass: KClass<*>, typeArguments: List<*>): TypeSerializer<*>

    abstract fun findDeserializer(serializedName: String, baseClass: KClass<*>): Deserializer<*>

    abstract fun findSerializer(baseClass: KClass<*>, value: Any): Serializer<*>

    abstract fun countOf(state: tr): Int

    abstract fun updateSet(state: tr, set: Set<*>)
}
