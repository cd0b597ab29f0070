/*
 * Looks up an object stored under a name in App.instance.navArgs and hands it to composable
 * content, logging the name, the list size and the match.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.brivotor.core.App
import app.helper.AppHelpers

object NavArgsManager {
    @Composable
    fun <T> ResolveArg(argName: String, lifecycleOwner: LifecycleOwner? = LocalLifecycleOwner.current, content: @Composable (T?) -> Unit) {
        AppHelpers.logDebug("NavArgsManager get argName:$argName")
        AppHelpers.logDebug("NavArgsManager get argsSize:${App.instance.navArgs.size}")

        // The first entry with an equal name wins. With no match, content is never called and
        // nothing is composed.
        val isFound = App.instance.navArgs.firstOrNull {
            it.argName == argName
        }
        AppHelpers.logDebug("NavArgsManager isFound argName:$argName $isFound")
        isFound?.let {
            // T is erased, so a wrong type fails only where content uses the value.
            @Suppress("UNCHECKED_CAST")
            content(it.argObj as T?)
        }
    }


    data class NavArg<A, B>(var argName: A, var argObj: B? = null)
}
