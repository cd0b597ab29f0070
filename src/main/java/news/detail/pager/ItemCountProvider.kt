/*
 * Supplies the item count, reading the list size on every call.
 */
package news.detail.pager

class ItemCountProvider(
    private val items: List<String>,
) : () -> Int {
    override fun invoke(): Int {
        return items.size
    }
}
