/*
 * Routes one call to one of six behaviours picked by the fixed kind, casting both target and
 * argument to the types that branch needs. A mismatched target or argument throws
 * ClassCastException.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import app.data.DataSource2
import app.error.ErrorReason
import app.widget.ColumnCountView
import app.widget.TouchInterceptListener
import app.widget.TouchInterceptView

class DispatchLambda(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val index = (arg as Number).toInt()
            (target as List<*>)[index]
            null
        }
        // Worked number: 5_000_000_000L becomes Int.MAX_VALUE, and -5_000_000_000L becomes
        // Int.MIN_VALUE.
        1 -> {
            // Saturates at the Int bounds instead of truncating the Long
            val columns = (arg as Number).toLong()
                .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
            (target as ColumnCountView).setColumnCount(columns)
            Unit
        }
        // Hands the exception to the two-argument callback, always tagged ErrorReason.EXCEPTION.
        2 -> {
            (arg as Exception).also {
                @Suppress("UNCHECKED_CAST")
                (target as Function2<Exception, ErrorReason, Unit>).invoke(it, ErrorReason.EXCEPTION)
            }
            Unit
        }
        3 -> {
            (arg as Boolean).also {
                (target as DataSource2).javaClass
            }
            Unit
        }
        4 -> {
            val value = arg as Boolean
            @Suppress("UNCHECKED_CAST")
            (target as MutableState<Boolean>).value = value
            Unit
        }
        else -> {
            // Any kind outside 0 to 4 lands here. True attaches the shared listener instance and
            // false detaches it by passing null.
            val enabled = arg as Boolean
            (target as TouchInterceptView).setOnInterceptTouchEventListener(
                if (enabled) TouchInterceptListener.instance else null
            )
            Unit
        }
    }
}
