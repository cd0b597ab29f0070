/*
 * Groups independent helpers that are called statically: a flow emit that then aborts collection,
 * a radix range check, quiet closing, character comparison and titlecasing, per-view releasable
 * lookup, MediaFormat writers, a ripple-free Compose click modifier and a playlist-item JSON
 * converter builder. On the instance side, a factory produces a new LinkedHashSet. Two fixed-size
 * executor builders both delegate to the general one, each with its own thread count and factory.
 * The helpers share no state, so their call order does not matter.
 */
package app.codec

import android.media.MediaFormat
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.android.gms.internal.base.zaq
import com.google.android.gms.internal.stats.zze
import com.jwplayer.api.json.CaptionJsonConverter
import com.jwplayer.api.json.PlaylistItemJsonConverter
import metadata.ExternalMetadataJsonHelper
import factory.InstanceFactory
import kotlinx.coroutines.flow.FlowCollector
import flowcontrol.AbortFlowException
import release.Releasable
import releaseholder.ReleasableHolder
import com.brivotor.core.R
import serialization.AdBreakJsonHelper
import serialization.ImaDaiSettingsJsonHelper
import serialization.MediaSourceJsonHelper
import java.io.Closeable
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class CodecUtils : zze, InstanceFactory, zaq {

    companion object {
        @JvmStatic
        suspend fun FlowCollector<Any?>.emitAbort(value: Any?): Nothing {
            emit(value)
            // Stops the surrounding collection once the value has been emitted.
            throw AbortFlowException(this)
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
        }

        @JvmStatic
        fun Closeable.closeQuietly() {
            try {
                close()
            } catch (e: IOException) {
                // Failures while closing are ignored.
            }
        }

        @JvmStatic
        fun equalsIgnoreCaseChar(one: Char, two: Char, ignoreCase: Boolean): Boolean {
            if (one.equals(two)) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperOne = Character.toUpperCase(one)
            val upperTwo = Character.toUpperCase(two)
            return upperOne == upperTwo || Character.toLowerCase(upperOne) == Character.toLowerCase(upperTwo)
        }

        @JvmStatic
        fun getOrCreateReleasables(view: View): Releasable {
            (view as? Releasable)?.let { return it }
            val releasableList = view.getTag(R.id.div_releasable_list) as? SparseArrayCompat<Any?>
                ?: SparseArrayCompat<Any?>().also { view.setTag(R.id.div_releasable_list, it) }
            return (releasableList.get(0) as? Releasable
                ?: ReleasableHolder().also { holder -> releasableList.put(0, holder) })
        }

        @JvmStatic
        fun Char.isWhitespace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

        @JvmStatic
        fun MediaFormat.putIntegerIfSet(key: String, value: Int) {
            // -1 marks an unset value, which is skipped.
            if (value != -1) {
                setInteger(key, value)
            }
        }

        @JvmStatic
        fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClickLabel = null,
                role = null,
                onClick = onClick
            )
        }

        @JvmStatic
        fun converter(): PlaylistItemJsonConverter {
            return PlaylistItemJsonConverter(ImaDaiSettingsJsonHelper(), MediaSourceJsonHelper(), CaptionJsonConverter(0), ExternalMetadataJsonHelper(), AdBreakJsonHelper())
        }

        @JvmStatic
        fun MediaFormat.putCsdBuffers(buffers: List<ByteArray>) {
            buffers.forEachIndexed { index, buffer -> setByteBuffer("csd-$index", ByteBuffer.wrap(buffer)) }
        }

        @JvmStatic
        fun Char.titlecase(locale: Locale): String {
            val uppercase = toString().uppercase(locale)
            if (uppercase.length > 1) {
                if (this != '\u0149') {
                    return "${uppercase[0]}" + uppercase.substring(1).lowercase(Locale.ROOT)
                }
                return uppercase
            }
            if (uppercase != toString().uppercase(Locale.ROOT)) {
                return uppercase
            }
            return Character.toTitleCase(this).toString()
        }
    }

    override fun create(): Any {
        return LinkedHashSet<Any?>()
    }

    override fun zaa(threadFactory: ThreadFactory, priority: Int): ExecutorService {
        return zac(1, threadFactory, 1)
    }

    override fun zab(threadCount: Int, priority: Int): ExecutorService {
        // Always four threads, the default factory and priority 2, whatever arguments are passed.
        return zac(4, Executors.defaultThreadFactory(), 2)
    }

    override fun zac(threadCount: Int, threadFactory: ThreadFactory, priority: Int): ExecutorService {
        val executor = ThreadPoolExecutor(
            threadCount, threadCount, 60L, TimeUnit.SECONDS, LinkedBlockingQueue(),
            threadFactory
        )
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait; idle
        // core threads still end after 60 seconds.
        executor.allowCoreThreadTimeOut(true)
        return Executors.unconfigurableExecutorService(executor)
    }
}
