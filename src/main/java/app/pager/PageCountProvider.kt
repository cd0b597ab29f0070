/*
 * Gives the pager the real page count, or the virtual count when infinite.
 */
package app.pager

internal class PageCountProvider(private val params: CarouselState, private val virtualPageCount: Int) :
    () -> Int {

    override fun invoke(): Int =
        if (!params.isInfinite) params.pageCount else virtualPageCount
}
