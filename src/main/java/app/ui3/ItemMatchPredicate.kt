/*
 * Matches an item whose value equals the string held in the shared reference, read fresh on each
 * call.
 */
package app.ui3

import kotlin.jvm.internal.Ref

class ItemMatchPredicate(
    private val nameHolder: Ref.ObjectRef<String?>
) : (ItemWithName) -> Boolean {
    override fun invoke(item: ItemWithName): Boolean = item.value == nameHolder.element
}
