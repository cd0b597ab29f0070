/*
 * Returns the list's current size each time it is invoked.
 */
package news.detail.pager

class PageCountProvider(
    private val items: List<String>,
) : () -> Int {
    override fun invoke(): Int {
        return items.size
    }
}
