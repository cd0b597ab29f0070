package app.notification

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.di.AppState
import app.helper.AppHelpers
import app.helper.FirstFrameEvent
import app.helper.LoadState
import app.screens.FirstFrameEvent as NavItem
import com.brivotor.core.App
import com.brivotor.core.domain.model.AllConfigItem
import com.brivotor.core.domain.model.LeftMenuData
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the splash chain's requests: [url] is the link the running task loads (splash screen, then
 * menu) and [job] that task. [navigate] loads the all-config link and leaves the splash screen.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {
    var url: String = ""
    var job: Job? = null

    /** A failing step is logged; the chain stops there. */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppHelpers.logDebug("splash::${exception.localizedMessage}")
        }
    }

    /** The splash-screen page (its stats only; nothing is drawn from it). */
    suspend fun loadSplash() {
        requestHandler.getSplash(url).collect { state ->
            if (state is LoadState.Error) AppHelpers.logDebug("splash::${state.message}")
        }
    }

    /** The left menu, kept in AppState.items for the drawer. */
    suspend fun loadMenu() {
        requestHandler.getLeftMenu(url).collect { state ->
            val menu = (state as? LoadState.Success<*>)?.data as LeftMenuData?
            menu?.data?.let { AppState.items = it }
            if (state is LoadState.Error) AppHelpers.logDebug("menu::${state.message}")
        }
    }

    /**
     * Loads the per-link configs from [allConfigLink] into App.allConfigItems, then replaces the
     * splash screen with the external destination for [target] ("default" or a push link).
     */
    fun navigate(target: String, scope: CoroutineScope, allConfigLink: String?) {
        scope.launch(exceptionHandler) {
            if (!allConfigLink.isNullOrEmpty()) {
                requestHandler.getAllConfig(allConfigLink.removePrefix("/")).collect { state ->
                    // Gson reads the JSON array of AllConfigData as a plain list of items.
                    val items = ((state as? LoadState.Success<*>)?.data as List<*>?)?.filterIsInstance<AllConfigItem>()
                    if (items != null) App.instance().allConfigItems = ArrayList(items)
                }
            }
            AppState.loaded = true
            App.instance().navController.navigate(NavItem.ExternalDestination.route + "/" + Uri.encode(target)) {
                popUpTo("splash") { inclusive = true }
            }
        }
    }
}
