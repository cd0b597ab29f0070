package app.parsing

import android.view.View
import androidx.compose.runtime.MutableState
import app.data.DataTag
import app.items.IdentifiedItem
import app.logging.CompositeLogKey

/**
 * kind chooses the behaviour and fixes the types of target and p1. A mismatch throws
 * ClassCastException.
 */
internal class ViewActionLambda(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Predicate: the item's id equals the target string.
        0 -> {
            val item = p1 as IdentifiedItem
            item.id == target as String
        }
        1 -> {
            // Setter: writes p1 into the state and returns Unit.
            val value = p1 as String
            val target = target as MutableState<String>
            target.value = value
            Unit
        }
        2 -> {
            // Predicate: the key's tagId equals the tag's id.
            val item = p1 as CompositeLogKey
            val tag = target as DataTag
            item.tagId == tag.id
        }
        else -> {
            // Every other kind sets the view's alpha from any Number, converted via Double to
            // Float.
            val alpha = (p1 as Number).toDouble()
            (target as View).alpha = alpha.toFloat()
            Unit
        }
    }
}
