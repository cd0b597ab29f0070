/*
 * Gathers many unrelated callback interfaces into one class, so that one object can be passed
 * wherever any of them is expected. The integer `type` is fixed at construction and never changes.
 * `fromBundle_3`, `c` and `apply_2` branch on `type` to choose among two behaviours each; the
 * other overrides ignore it. The companion object holds stateless static helpers for building
 * strings, mixing hash codes and logging. Callers must construct the instance with the `type` that
 * matches the callback they will invoke.
 */
package androidx.compose.animation

import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.media3.common.Bundleable
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor
import androidx.media3.exoplayer.source.chunk.ChunkExtractor
import androidx.media3.extractor.TrackOutput

import b8.f0_2

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl_2
import com.chartboost.sdk.impl.w7_2
import com.google.android.gms.internal.pal.zzach
import com.google.common.base.MoreObjects
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.monetization.ads.exo.drm.m_2

import io.appmetrica.analytics.impl.sn
import io.appmetrica.analytics.impl.vn

import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.o_2

import m2.g_2

import mk.l_2

import org.json.JSONObject

import s4.n_2

import t7.u_2

import ui.j_2
import ui.q_2

import app.helper.i0_2

/**
 * No state is shared between calls except the immutable `type`, so one instance can be reused for
 * repeated callbacks.
 */
class ChunkCallbacks : Bundleable.Creator<Bundleable>, ChunkExtractor.Factory, n_2.a_2<Any>, Function<Any, Any>,
        m_2.c_2, g_2, vn, t7.c_2, q_2, j_2 {
    // Selects which of the implemented callbacks this instance serves.
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * `index`, `timestamp` and `eventTime` are ignored; an instance built this way always has type
     * 8.
     */
    constructor(index: Int, timestamp: Long, eventTime: b3.b_2.a_2) {
        this.type = 8
    }

    /**
     * The argument is ignored; an instance built this way always has type 9.
     */
    constructor(eventTime: b3.b_2.a_2) {
        this.type = 9
    }

    companion object {
        @JvmStatic
        fun varintSizePlus(value: Int, first: Int, second: Int, third: Int): Int {
            // Plain Int addition of the three extra terms to `zzach.zzA(value)`, so a large sum
            // wraps around instead of throwing.
            return zzach.zzA(value) + first + second + third
        }

        @JvmStatic
        fun combineBooleanHash(seed: Int, multiplier: Int, value: Boolean): Int {
            // `Boolean.hashCode` is 1231 for true and 1237 for false, so seed 0, multiplier 31 and
            // true give 1231 * 31 = 38161; the Int arithmetic wraps on overflow.
            return (value.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun ratioAsLong(numerator: Float, denominator: Float): Long {
            // The division is done in Float before the quotient is passed on, so a zero
            // denominator yields Infinity or NaN rather than an exception.
            return i0_2.u(i0_2.p(numerator / denominator))
        }

        @JvmStatic
        fun requireAndBuild(builder: ij.c_2, jsonName: String, builderName: String, json: JSONObject): ij.e {
            // `json` is passed to `o_2.g` with its name before `builder` is; the JSON object takes
            // no other part in the result, which comes only from `builder.b()`.
            o_2.g(json, jsonName)
            o_2.g(builder, builderName)
            return builder.b()
        }

        @JvmStatic
        fun concatWithChar(suffix: Char, first: String, second: String): String {
            // `suffix` is the first parameter but is appended last: "ab" plus "cd" with '!' gives
            // "abcd!".
            return StringBuilder(first).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun classNameWith(number: Number, suffix: String): String {
            // Uses the runtime class of the number, so `5` (boxed as Integer) with ":" gives
            // "java.lang.Integer:".
            return number.javaClass.name + suffix
        }

        @JvmStatic
        fun appendListAndChar(builder: StringBuilder, list: List<*>, suffix: Char): String {
            // Mutates the caller's builder and returns its whole contents, including any text that
            // was there before the list.
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun singletonMap(key: String, value: String): Map<*, *> {
            return nk.i0_2.C(l_2(key, value))
        }

        @JvmStatic
        fun logWithNumber(number: Int, message: String, tag: String) {
            // The number follows the message directly: "count=" and 3 produce "count=3", which is
            // logged under `tag`.
            Log.g(tag, StringBuilder(message).append(number).toString())
        }

        @JvmStatic
        fun checkAndLogError(value: String, valueName: String, message: String, error: Exception, tag: String) {
            // `value` is passed to `o_2.f` with its name before anything is logged; the
            // exception's `toString()` is appended to the message.
            o_2.f(value, valueName)
            w7_2.b(tag, StringBuilder(message).append(error).toString())
        }

        @JvmStatic
        fun appendStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
            // Returns nothing; the caller reads the result back from the builder it passed in.
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }
    }

    override fun a(uuid: UUID): m_2 {     return com.monetization.ads.exo.drm.n_2.d(uuid) }

    override fun createProgressiveMediaExtractor(type: Int, format: Format, isAudioVideoMuxed: Boolean, ignoredFormats: MutableList<Format>?, playerTrackEmsgHandler: TrackOutput?, playerId: PlayerId): ChunkExtractor? {
            // Forwards every argument unchanged; the instance's `type` plays no part.
            return BundledChunkExtractor.a(type, format, isAudioVideoMuxed, ignoredFormats, playerTrackEmsgHandler, playerId) }

    override fun a(first: JSONObject, second: JSONObject): JSONObject { return sn.a(first, second) }

    /**
     * The result does not depend on `type`: 0 yields true and -1 yields false. A non-Long argument
     * throws ClassCastException, and a null argument throws as well.
     */
    override fun g(p1: Any?): Boolean {
            val value = p1 as Long
            when(this.type) {
                23, 25, 26, 27, 28 -> {
                    return value >= 0L }
                else -> {
                    return value >= 0L }
            }
        }

    /**
     * Type 16 delegates to `AbtRegistrar.a(u)`. Every other type returns the executor held by
     * `ExecutorsRegistrar.c`, and the cast throws if that executor is not a
     * `ScheduledExecutorService`.
     */
    override fun c(u: u_2): Any? {
            when(this.type) {
                16 -> return AbtRegistrar.a(u)
                else -> return ExecutorsRegistrar.c.get() as ScheduledExecutorService }
        }

    /**
     * Type 3 rebuilds clipping properties from the bundle; every other type rebuilds a
     * `Tracks.Group`.
     */
    override fun fromBundle_3(bundle: Bundle): Bundleable {
            when(this.type) {
                3 -> {
                    val builder = MediaItem.ClippingConfiguration.Builder()
                    val defaults = MediaItem.ClippingConfiguration.h
                    // A missing key falls back to the default configuration's value, and the
                    // assertion rejects a negative start.
                    val startPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.i, defaults.b)
                    Assertions.b(startPositionMs >= 0L)
                    builder.a = startPositionMs
                    val endPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.j, defaults.c)
                    // The end position may be non-negative or exactly `Long.MIN_VALUE`; any other
                    // negative value fails the assertion.
                    Assertions.b(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
                    builder.b = endPositionMs
                    builder.c = bundle.getBoolean(MediaItem.ClippingConfiguration.k, defaults.d)
                    builder.d = bundle.getBoolean(MediaItem.ClippingConfiguration.l, defaults.f)
                    builder.e = bundle.getBoolean(MediaItem.ClippingConfiguration.m, defaults.g)
                    return MediaItem.ClippingProperties(builder) }
                else -> {
                    // The track-group sub-bundle is required; `!!` throws NullPointerException
                    // when it is absent.
                    val groupBundle = bundle.getBundle(Tracks.Group.h)!!
                    val group = TrackGroup.j.fromBundle_3(groupBundle) as TrackGroup
                    val intArray = bundle.getIntArray(Tracks.Group.i)
                    val length = group.b
                    // Missing arrays are replaced by zero-filled ones sized to `group.b`. For
                    // example, a `b` of 3 gives [0, 0, 0] and [false, false, false].
                    val trackSupport = MoreObjects.firstNonNull(intArray, IntArray(length))
                    val trackSelected = MoreObjects.firstNonNull(bundle.getBooleanArray(Tracks.Group.j), BooleanArray(length))
                    val adaptiveSupported = bundle.getBoolean(Tracks.Group.k, false)
                    return Tracks.Group(group, adaptiveSupported, trackSupport, trackSelected) }
            }
        }

    /**
     * Both branches return without acting, so the only effect is the cast, which throws for an
     * argument that is not a `b3.b_2`.
     */
    override fun invoke(p1: Any?) {
            p1 as b3.b_2
            when(this.type) {
                8 -> return
                else -> return }
        }

    /**
     * Type 10 hands a `tl_2` to `AppLovinNativeAdImpl.x`; other types convert an `f0_2` through
     * `c8.a_2.a.a` and return the resulting string as UTF-8 bytes.
     */
    override fun apply_2(o1: Any?): Any? {
            when(this.type) {
                10 -> return AppLovinNativeAdImpl.x(o1 as tl_2)
                else -> return c8.a_2.a.a(o1 as f0_2).toByteArray(Charset.forName("UTF-8")) }
        }

    /**
     * True for any list with at least one element; an empty list gives false.
     */
    override fun isValid(it: MutableList<*>): Boolean {     return it.size >= 1 }
}
