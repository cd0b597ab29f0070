package app.model

import android.graphics.PorterDuff
import app.expressions.Expression

/** A view's tint: the colour and how it blends; either may be absent. */
interface ColorSettings {
    fun colorOption(): Expression<Int>?
    fun colorVariant(): Expression<PorterDuff.Mode>?
}
