/*
 * Matches items whose name equals the referenced name, read anew on each call.
 */
package app.ui3

import kotlin.jvm.internal.Ref

private class NameMatchPredicate(
    private val selectedName: Ref.ObjectRef<String>,
) : Function1<NamedItem, Boolean> {
    override fun invoke(it: NamedItem): Boolean = it.name == selectedName.element
}
