/*
 * Bundles several player, playlist, extractor, serialization and dependency-registration callbacks
 * into one class so that a single object can serve whichever of them a caller needs. The immutable
 * integer `type` picks the behaviour inside `a(bundle)`, `fromBundle_3`, `apply_2` and
 * `createExtractors`; the remaining overrides behave the same for every type. Most overrides
 * delegate straight to a library or helper call. `encodeEvent` serializes an event into an
 * in-memory stream and returns the bytes. Companion helpers hash values and append pieces to
 * caller-owned `StringBuilder`s. Nothing mutable is shared, so the only ordering requirement is
 * choosing the right `type` at construction.
 */
package androidx.compose.animation

import app.tasks.h_2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.media3.common.Bundleable
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

import com.applovin.impl.gh_2
import com.applovin.impl.l1_2
import com.applovin.impl.o2_2
import com.applovin.impl.td_2
import com.applovin.impl.tl_2
import com.applovin.impl.tr
import com.applovin.impl.vb_2
import com.google.common.collect.ImmutableList
import com.google.common.primitives.Ints
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.yandex.mobile.ads.impl.a40
import com.yandex.mobile.ads.impl.c71
import com.yandex.mobile.ads.impl.e40
import com.yandex.mobile.ads.impl.eb0

import h3.i_2
import h3.m_2

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.jvm.internal.o_2

import m2.g_2

import n9.u_2

import org.json.JSONObject

import r3.c0_2

import s4.e0_2
import s4.n_2

import ug.f

import ui.j_2
import ui.q_2

/**
 * The instance holds no mutable state, so it can be used repeatedly and by more than one caller.
 */
class ExtractorCallbacks : DoubleFunction, Bundleable.Creator<Bundleable>, ListenerSet.IterationFinishedEvent<Any>,
        HlsPlaylistTracker.Factory, ProgressiveMediaExtractor.Factory, n_2.a_2<Any>, vb_2.b_2, o2_2.a_2,
        Function<Any, Any>, eb0.a_2, e40, t7.c_2, g_2, m_2, h_2.a_2<h_2>, f, q_2, j_2 {
    // Selects which of the implemented callbacks this instance serves.
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * `eventTime` and `index` are ignored; only `type` is kept.
     */
    constructor(eventTime: b3.b_2.a_2, index: Int, type: Int) {
        this.type = type
    }

    companion object {
        @JvmStatic
        fun combineLongHash(seed: Int, multiplier: Int, value: Long): Int {
            // `Long.hashCode` folds the high 32 bits into the low ones, so small values hash to
            // themselves: value 5, seed 1 and multiplier 31 give (5 + 1) * 31 = 186.
            return (value.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun combineStringHash(seed: Int, multiplier: Int, value: String): Int {
            // With seed 0 and multiplier 31, "a" (hash 97) gives 97 * 31 = 3007; overflow wraps
            // silently.
            return (value.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun requireAndBuild(builder: ij.c_2, builderName: String, jsonName: String, json: JSONObject): ij.e {
            // Unlike the similarly named helper in `ChunkCallbacks`, this one checks `builder`
            // before `json`, and its parameters come in that same order.
            o_2.g(builder, builderName)
            o_2.g(json, jsonName)
            return builder.b()
        }

        @JvmStatic
        fun concat3(first: String, second: String, third: String): String {
            return first + second + third
        }

        @JvmStatic
        fun appendInts(builder: StringBuilder, first: Int, separator: String, second: Int, suffix: String) {
            // Appends with no added spacing: 3, "x", 4 and "]" produce "3x4]".
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendLong(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
            // Appends prefix, number and suffix directly: "id=", 42 and ";" produce "id=42;".
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendStrings(builder: StringBuilder, first: String, second: String, third: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }
    }

    override fun a(s: String): Any? {     return c71.c(s) }

    /**
     * The argument must be a `com.applovin.impl.adview.b_2`; anything else throws
     * ClassCastException before `tr.d` is reached.
     */
    override fun a(o: Any?) {     tr.d(o as com.applovin.impl.adview.b_2) }

    override fun a(): Array<a40> {     return com.yandex.mobile.ads.impl.u_2.b() }

    /**
     * Accepts only non-negative Long values for every `type`; null or a non-Long argument throws.
     */
    override fun g(o: Any?): Boolean {     val l = o as Long
            return l >= 0L }

    /**
     * The Int is used as the packed ARGB color of a new drawable; every call creates a new
     * drawable.
     */
    override fun a(i: Int): ColorDrawable {     return ColorDrawable(i) }

    /**
     * Identity transfer: the input is returned unchanged, so 0.5 yields 0.5.
     */
    override fun e(value: Double): Double {
            val r = Rgb.r
            return value }

    /**
     * Each missing int key defaults to -1, and a missing byte array is passed on as null.
     */
    override fun fromBundle(bundle: Bundle): h_2 {     return t4.b_2(bundle.getInt(t4.b_2.h, -1), bundle.getInt(t4.b_2.i, -1), bundle.getInt(t4.b_2.j, -1), bundle.getByteArray(t4.b_2.k)) }

    /**
     * Type 15 delegates to `gh_2.d`, type 16 to `l1_2.b`, and every other type to `td_2.f.b`.
     */
    override fun a(bundle: Bundle): o2_2 {
            when(this.type) {
                15 -> return gh_2.d(bundle)
                16 -> return l1_2.b(bundle)
                else -> return td_2.f.b(bundle)
            }
        }

    /**
     * Type 5 rebuilds a `MediaItem`; every other type rebuilds a `TrackSelectionOverride`.
     */
    override fun fromBundle_3(bundle: Bundle): Bundleable {
            when(this.type) {
                5 -> {
                    // A missing media id becomes the empty string, not null.
                    val mediaId = bundle.getString(MediaItem.j, "")!!
                    val liveBundle = bundle.getBundle(MediaItem.k)
                    // Each optional sub-bundle is decoded only when present; otherwise a shared
                    // default instance is used. The local configuration is the exception and stays
                    // null when absent.
                    val liveConfiguration = if (liveBundle == null) MediaItem.LiveConfiguration.h
                            else MediaItem.LiveConfiguration.n.fromBundle_3(liveBundle) as MediaItem.LiveConfiguration
                    val metadataBundle = bundle.getBundle(MediaItem.l)
                    val mediaMetadata = if (metadataBundle == null) MediaMetadata.K
                            else MediaMetadata.s0.fromBundle_3(metadataBundle) as MediaMetadata
                    val clippingBundle = bundle.getBundle(MediaItem.m)
                    val clippingProperties = if (clippingBundle == null) MediaItem.ClippingProperties.o
                            else MediaItem.ClippingConfiguration.n.fromBundle_3(clippingBundle) as MediaItem.ClippingProperties
                    val requestBundle = bundle.getBundle(MediaItem.n)
                    val requestMetadata = if (requestBundle == null) MediaItem.RequestMetadata.f
                            else MediaItem.RequestMetadata.j.fromBundle_3(requestBundle) as MediaItem.RequestMetadata
                    val localBundle = bundle.getBundle(MediaItem.o)
                    val localConfiguration = if (localBundle == null) null
                            else MediaItem.LocalConfiguration.r.fromBundle_3(localBundle) as MediaItem.LocalConfiguration
                    return MediaItem(mediaId, clippingProperties, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata) }
                else -> {
                    // Both the group sub-bundle and the index array are required; `!!` throws
                    // NullPointerException if either is missing.
                    val groupBundle = bundle.getBundle(TrackSelectionOverride.d)!!
                    val group = TrackGroup.j.fromBundle_3(groupBundle) as TrackGroup
                    val intArray = bundle.getIntArray(TrackSelectionOverride.f)!!
                    // `Ints.asList` wraps the array in a fixed-size list view instead of copying
                    // it element by element.
                    return TrackSelectionOverride(group, Ints.asList(*intArray)) }
            }
        }

    override fun invoke(p1: Any?) {
            p1 as b3.b_2
            when(this.type) {
                // Both branches return without acting; the cast above throws for an argument that
                // is not a `b3.b_2`.
                12 -> return
                else -> return }
        }

    override fun apply_2(o: Any?): Any? {
            when(this.type) {
                // Type 17 hands a `tl_2` to `com.applovin.impl.sdk.ad.b_2.P`; every other type
                // serializes the argument through `encodeEvent`.
                17 -> return com.applovin.impl.sdk.ad.b_2.P(o as tl_2)
                else -> return encodeEvent(o)
            }
        }

    private fun encodeEvent(o: Any?): Any {
        // The cast throws ClassCastException for anything other than an `o9.b_2`.
        val event = o as o9.b_2
        val encoder = u_2.a
        val outputStream = ByteArrayOutputStream()
        try {
            encoder.a(event, outputStream)
        } catch (e: IOException) {
            // Whatever was written before the failure is returned.
        }
        // If the encoder wrote nothing before returning or failing, the result is an empty byte
        // array.
        return outputStream.toByteArray()
    }

    /**
     * Type 23 returns an array holding a single `p3.g_2` extractor. Other types return a single
     * `c0_2` built from `e0_2(0L)` and an `r3.g_2` given an empty list.
     */
    override fun createExtractors(): Array<i_2> {
            when(this.type) {
                23 -> return arrayOf<i_2>(p3.g_2())
                else -> return arrayOf<i_2>(c0_2(e0_2(0L), r3.g_2(ImmutableList.of()))) }
        }

    override fun c(u: t7.u_2): Any? {
            return FirebaseInstallationsRegistrar.a(u) }

    override fun d(o: Any, set: FlagSet) {
            // The listener cast throws ClassCastException if the iterated object is not an
            // `AnalyticsListener`.
            DefaultAnalyticsCollector.l0(o as AnalyticsListener, set) }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
            // Each call builds a new adapter bound to the given player id.
            return MediaParserExtractorAdapter(playerId) }

    override fun createTracker(dataSourceFactory: HlsDataSourceFactory, loadErrorHandlingPolicy: LoadErrorHandlingPolicy, playlistParserFactory: HlsPlaylistParserFactory): HlsPlaylistTracker {
            // Each call builds a new tracker and forwards the three factories unchanged.
            return DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory) }

    /**
     * True for a list with at least one element; an empty list gives false.
     */
    override fun isValid(it: MutableList<*>): Boolean {
            return it.size >= 1 }
}
