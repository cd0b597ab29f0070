package app.parsing

import android.view.View
import androidx.compose.runtime.MutableState
import app.data.DataTag
import app.items.IdentifiedItem
import app.logging.CompositeLogKey

/**
 * kind chooses the behaviour and fixes the types of target and arg. A mismatch throws
 * ClassCastException.
 */
internal class ViewActionLambda(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any?
{
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Predicate: the item's id equals the target string.
        0 -> {
            val item = arg as IdentifiedItem
            item.id == target as String
        }
        1 -> {
            // Setter: writes arg into the state and returns Unit.
            val value = arg as String
            (target as MutableState<String>).value = value
            Unit
        }
        2 -> {
            // Predicate: the key's tagId equals the tag's id.
            val item = arg as CompositeLogKey
            val tag = target as DataTag
            item.tagId == tag.id
        }
        else -> {
            // Every other kind sets the view's alpha from any Number, converted via Double to
            // Float.
            val alpha = (arg as Number).toDouble()
            (target as View).alpha = alpha.toFloat()
            Unit
        }
    }
}
