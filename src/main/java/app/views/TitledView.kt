package app.views

import android.view.View

/** A view with a title part. */
interface TitledView {
    val titleLayout: View
}
