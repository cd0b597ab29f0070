package app.ui3

import com.brivotor.core.App

/** The static page's exit icon: closes the page by popping the main back stack. */
object ExitIconClick : () -> Unit {
    override fun invoke() {
        App.instance().navController.popBackStack()
    }
}
