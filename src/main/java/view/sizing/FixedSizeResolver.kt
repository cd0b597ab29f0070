/*
 * Resolver that always returns one preset size; two instances are equal when their sizes are
 * equal.
 */
package view.sizing

class FixedSizeResolver(
    val size: Size2
) : SizeResolver {

    override suspend fun resolveSize() = size

    override fun equals(other: Any?) = this === other || other is FixedSizeResolver && size == other.size
    override fun hashCode() = size.hashCode()
}
