/*
 * Resolves a square size from the display, using the longer screen edge for both dimensions, so a
 * 1080×2400 display gives 2400×2400. Two resolvers are equal when their contexts are equal.
 */
package view.sizing

import android.content.Context

class ContextSizeResolver(
    val context: Context
) : SizeResolver {

    override suspend fun resolveSize(): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // Use the longest display edge for both dimensions.
        val longestEdge = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        return Size2(Dimension.Pixels(longestEdge), Dimension.Pixels(longestEdge))
    }

    override fun equals(other: Any?) = this === other || other is ContextSizeResolver && context == other.context
    override fun hashCode() = context.hashCode()
}
