/*
 * Provides one class that answers several callback interfaces: bundle decoding, value validation,
 * dependency-registration factories and a release hook. The immutable `type` chooses among
 * branches in `g`, `fromBundle_3` and `c`, and two constructors fix it at 10 or 11 whatever their
 * arguments. The companion object offers stateless helpers for string assembly, integer
 * arithmetic, receiver registration and logging. No state is shared between calls.
 */
package androidx.compose.animation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.Space

import androidx.arch.core.util.Function
import androidx.fragment.app.Fragment
import androidx.media3.common.Bundleable
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.tl_2
import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.internal.pal.zzach
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.database.DatabaseRegistrar
import com.monetization.ads.exo.drm.g_2

import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.k0_2
import kotlin.jvm.internal.t_2

import okio.Path

import rh.l_2

import s4.n_2

import t7.u_2

import ui.j_2
import ui.q_2

class ReceiverCallbacks : Bundleable.Creator<Bundleable>, n_2.a_2<Any>, Function<Any, Any>, g_2.b_2, t7.c_2,
        ug.n_2, q_2, j_2 {
    // Selects which of the implemented callbacks this instance serves.
    @JvmField
    val type: Int

    /**
     * The arguments are ignored and the type is always 10.
     */
    constructor(index: Int, eventTime: b3.b_2.a_2, flag: Boolean) {
        this.type = 10
    }

    /**
     * The arguments are ignored and the type is always 11.
     */
    constructor(eventTime: b3.b_2.a_2, error: Exception) {
        this.type = 11
    }

    constructor(type: Int) {
        this.type = type
    }

    companion object {
        @JvmStatic
        fun varintSizePlus(value: Int, first: Int, second: Int): Int {
            return zzach.zzA(value) + first + second
        }

        @JvmStatic
        fun remainingAfter(offset: Int, length: Int, multiplier: Int, total: Int): Int {
            // Offset 2, length 3, multiplier 4 and total 30 give 30 - (2 + 3) * 4 = 10; the result
            // can be negative, and Int overflow wraps.
            return total - (offset + length) * multiplier
        }

        @JvmStatic
        fun registerForAction(action: String, context: Context, receiver: BroadcastReceiver): Intent? {
            // Registers on the given context for the single action; per the platform API, the
            // return value is a matching sticky intent or null.
            return context.registerReceiver(receiver, IntentFilter(action))
        }

        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        @JvmStatic
        fun describeFragment(prefix: String, fragment: Fragment, suffix: String): String {
            // Uses the fragment's `toString()` between the prefix and the suffix.
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun appendMapAndChar(builder: StringBuilder, map: Map<*, *>, suffix: Char): String {
            builder.append(map)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun prefixPath(path: Path, prefix: String): String {
            return StringBuilder(prefix).append(path).toString()
        }

        @JvmStatic
        fun builderOf(text: String): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun newReference(owner: Class<*>, name: String, signature: String, flags: Int, factory: k0_2): t_2 {
            // A new reference is built from owner, name, signature and flags.
            return t_2(owner, name, signature, flags)
        }

        @JvmStatic
        fun logWithNumber(number: Int, message: String, tag: String) {
            // The number follows the message directly, for example "retry " and 2 give "retry 2".
            zzea.zzf(tag, StringBuilder(message).append(number).toString())
        }
    }

    override fun a(host: l_2) {     Space(host.context) }

    override fun apply_2(o1: Any?): Any? {     return com.applovin.impl.sdk.ad.b_2.R(o1 as tl_2) }

    override fun invoke(p1: Any?) {
            p1 as b3.b_2
            when(this.type) {
                10 -> return
                else -> return }
        }

    /**
     * Types 20 and 22 through 27 expect a non-negative Long. Type 28 and every other type,
     * including 21, expect a Double in [0.0, 1.0], so 1.0 passes and 1.5 fails. NaN fails because
     * both comparisons are false, and a value of the wrong class throws ClassCastException.
     */
    override fun g(o1: Any?): Boolean {
            when(this.type) {
                20, 22, 23, 24, 25, 26, 27 -> {
                    return (o1 as Long) >= 0L }
                28 -> {
                    val doubleValue = o1 as Double
                    return doubleValue >= 0.0 && doubleValue <= 1.0 }
                else -> {
                    val doubleValue = o1 as Double
                    return doubleValue >= 0.0 && doubleValue <= 1.0 }
            }
        }

    override fun fromBundle_3(bundle1: Bundle): Bundleable {
            when(this.type) {
                4 -> {
                    // The ad tag URI is required; `!!` throws when it is absent.
                    val adTagUri = bundle1.getParcelable<Uri>(MediaItem.AdsConfiguration.c)!!
                    val builder = MediaItem.AdsConfiguration.Builder()
                    builder.a = adTagUri
                    return MediaItem.AdsConfiguration(builder) }
                5 -> return TrackSelectionParameters.fromBundle(bundle1)
                else -> return ExoPlaybackException.a(bundle1) }
        }

    override fun c(u: u_2): Any? {
            when(this.type) {
                // Type 16 delegates to `DatabaseRegistrar.a(u)`. Every other type returns the
                // executor held by `ExecutorsRegistrar.a`, and the cast throws if it is not a
                // `ScheduledExecutorService`.
                16 -> return DatabaseRegistrar.a(u)
                else -> return ExecutorsRegistrar.a.get() as ScheduledExecutorService }
        }

    override fun isValid(it: MutableList<*>): Boolean {
            // True only when the list has at least one element.
            return it.size >= 1 }

    override fun release() {
            g_2.b_2.b() }
}
