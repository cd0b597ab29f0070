package app.screens

import app.util.navigateWithArg
import com.brivotor.core.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
inline fun ItemClickAction(
    selected: Boolean,
    scope: CoroutineScope,
    item: FirstFrameEvent
): () -> Unit = {
    // Clicking the already selected item scrolls back to the top instead of navigating.
    if (selected) {
        scope.launch { ScrollToTopCoroutine() }
    } else {
        // Only the default item passes "default" as its type; every other item passes an empty
        // string.
        val type = if (item.key == FirstFrameEvent.Default.key) "default" else ""
        App.instance.navController.navigateWithArg(item.key, type, NavigateWithArgLambda(item, 0))
    }
}
