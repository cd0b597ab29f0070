/*
 * A dimension that is either a positive pixel count or undefined; Pixels throws
 * IllegalArgumentException at construction for zero or negative values.
 */
package view.sizing

import androidx.annotation.Px

sealed class Dimension {
    class Pixels(@Px val px: Int) : Dimension() {

        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?) = this === other || other is Pixels && px == other.px
        override fun hashCode() = px
        override fun toString() = px.toString()
    }

    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
