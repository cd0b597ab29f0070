/*
 * Holds two function objects: ListLambda fills a lazy list with one item per element of list, each
 * built by ItemContent from the config, item list and given content lambda, while the tick mark
 * updater ignores its argument and reapplies the drawable on every call.
 */
package app.ui3

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.brivotor.core.domain.model.Config

class ListLambda(val list: List<*>, val config: Config?, val itemList: ArrayList<*>, val itemContent: ComposableLambdaImpl
) :
    Function1<LazyListScope, Unit> {


    override fun invoke(p1: LazyListScope) {
        val length = list.size
        // A null key makes items keyed by position, and ItemContentType over the same list
        // supplies each item's content type.
        p1.items(
            length,
            null,
            ItemContentType(list, 0),
            ComposableLambdaImpl(-1091073711, ItemContent(list, config, itemList, itemContent, 0), true)
        )
    }
}

// Applies the slider's inactive tick mark drawable, or clears it when none is set.
class InactiveTickMarkUpdater(
    val binder: uh.y2_2,
    val view: yh.b0_2,
    val resolver: jj.d,
    val tickMark: vj.z2_2?,
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        val drawable: Drawable? = if (tickMark != null) {
            val displayMetrics: DisplayMetrics = view.resources.displayMetrics
            uh.b_2.X(tickMark, displayMetrics, resolver)
        } else {
            null
        }
        view.setInactiveTickMarkDrawable(drawable)
        // binder.c is called only after the new drawable, or null, has been set on the view.
        binder.c(view)
    }
}
