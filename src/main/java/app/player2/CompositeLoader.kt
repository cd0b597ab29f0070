/*
 * Holds one untyped target whose real type each method assumes through a cast. register and
 * findView expect a ConcurrentHashMap of ViewHolders, get an ArrayMap of ViewStates, the loading
 * methods an Array of BufferedLoader and setQuality a g_2. A target of another type fails at the
 * cast, so the constructor used must match the methods called. The loading methods combine child
 * loaders: positions by minimum, loading state by any.
 */
package app.player2

import android.view.View
import androidx.collection.ArrayMap
import com.longtailvideo.jwplayer.f.g_2
import quality.QualityController
import registry.ViewRegistry
import viewpool.ViewHolder
import viewpool.ViewLookup
import viewstate.ViewState
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap

open class CompositeLoader : BufferedLoader, ViewRegistry, ViewLookup, QualityController {
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    // 5 selects a concurrent map of view holders, any other value a map of view states.
    constructor(mapType: Int) {
        target = when (mapType) {
            5 -> ConcurrentHashMap<String, ViewHolder>()
            else -> ArrayMap<String, ViewState>()
        }
    }

    constructor()

    override fun register(tag: String, holder: ViewHolder, priority: Int) {
        (target as ConcurrentHashMap<String, ViewHolder>).put(tag, holder)
    }

    override fun findView(tag: String): View {
        val holders = target as ConcurrentHashMap<String, ViewHolder>
        // An unregistered tag throws NoSuchElementException instead of returning null.
        val holder = holders[tag] ?: throw NoSuchElementException()
        return holder.view()
    }

    override operator fun get(tag: String): ViewState? {
        return (target as ArrayMap<String, ViewState>)[tag]
    }

    override fun onUpdate(sourceId: Int, tag: String) {}
    override fun getBufferedPositionUs(): Long {
        // Children reporting Long.MIN_VALUE are skipped, and if all are, or the array is empty,
        // Long.MIN_VALUE is returned; 500, MIN_VALUE and 300 give 300.
        var min = Long.MAX_VALUE
        val loaders = target as Array<BufferedLoader>
        for (i in loaders.indices) {
            val position = loaders[i].getBufferedPositionUs()
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position)
            }
        }
        return if (min != Long.MAX_VALUE) min else Long.MIN_VALUE
    }

    override fun getNextLoadPositionUs(): Long {
        var min = Long.MAX_VALUE
        val target = target as Array<BufferedLoader>
        for (i in target.indices) {
            val position = target[i].getNextLoadPositionUs()
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position)
            }
        }
        return if (min != Long.MAX_VALUE) min else Long.MIN_VALUE
    }

    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        // Passes repeat until one makes no progress. Each pass takes the overall next load
        // position and continues every loader sitting at it or at a set position not past
        // positionUs. With positionUs 1000 and loaders at 400 and 900, the minimum is 400 and both
        // are continued.
        while (true) {
            var madeProgressThisIteration = false
            val bufferedPositionUs = getNextLoadPositionUs()
            if (bufferedPositionUs == Long.MIN_VALUE) {
                break
            }

            for (loader in target as Array<BufferedLoader>) {
                val loaderBufferedPositionUs: Long = loader.getNextLoadPositionUs()
                if ((loaderBufferedPositionUs == bufferedPositionUs || loaderBufferedPositionUs != Long.MIN_VALUE && loaderBufferedPositionUs <= positionUs) && loader.continueLoading(
                        positionUs
                    )
                ) {
                    madeProgressThisIteration = true
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration

            if (!madeProgressThisIteration) {
                break
            }
        }
        // True if any pass advanced at least one loader.
        return madeProgress
    }

    override fun setQuality(quality: Int) {
        (target as g_2).a(
            "playerInstance." + "setCurrentQuality($quality);",
            true,
            true
        )
    }

    override fun isLoading(): Boolean {
        // Returns at the first child that is loading; an empty array gives false.
        for (loader in target as Array<BufferedLoader>) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in target as Array<BufferedLoader>) {
            loader.reevaluateBuffer(positionUs)
        }

    }
}
