package app.model

import app.expressions.Expression

/** Styling of a view's title: its text colour. */
interface TitleSettings {
    val titleStyle: Expression<Int>?
}
