package app.ui3

import kotlin.jvm.internal.Ref

/** Matches the items whose name equals the holder's current text. */
class FallbackItemMatchPredicate(
    private val nameHolder: Ref.ObjectRef<String?>
) : (NamedItem) -> Boolean {
    override fun invoke(item: NamedItem): Boolean = item.name == nameHolder.element
}
