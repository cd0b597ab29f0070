/*
 * A single Function1 whose behavior is chosen by kind.
 */
package app.ui3

import app.helper.ImageScaleMapper
import app.helper.ImageView2
import app.model.ImageScale

class MappedLambda(
        val kind: Int,
        val source: Any,
        val target: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // For kind 0, p1 indexes target and that element goes to source; otherwise p1 is mapped as
        // an ImageScale onto the target view.
        0 -> (source as (Any?) -> Any?).invoke((target as List<*>)[(p1 as Number).toInt()])
        else ->
            (target as ImageView2).setImageScale(ImageScaleMapper.toImageScaleType(p1 as ImageScale))
    }
}
