/*
 * Fetches the first config once on construction and tracks the outcome in two Compose states:
 * loadState goes from Idle through Loading to Success or Error, while config stays null until a
 * payload with data arrives. load may be called again to retry.
 */
package app.notification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.FirstFrameEvent
import app.helper.LoadState
import com.brivotor.core.App
import com.brivotor.core.domain.model.FirstConfigData
import com.brivotor.core.domain.model.FirstConfigModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the first config (API links and app settings) when created; on success it becomes the
 * app's config and [config] is set, which starts the splash chain.
 */
@HiltViewModel
class ConfigViewModel @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {
    val config: MutableState<FirstConfigModel?> = mutableStateOf(null)
    val loadState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)

    init {
        load()
    }

    fun load() {
        // With no network the request is not started and loadState goes straight to Error; config
        // keeps whatever it held before.
        if (!networkHelper.isNetworkAvailable()) {
            loadState.value = LoadState.Error("İnternet Bağlantınızı Açınız")
            return
        }
        loadState.value = LoadState.Loading
        viewModelScope.launch {
            requestHandler.getFirstConfig().collect { state ->
                val data = ((state as? LoadState.Success<*>)?.data as FirstConfigData?)?.data
                if (data != null) {
                    // The app-wide config and the version check are set before config changes, so
                    // anything started by config finds them already in place.
                    App.instance().appConfig = data
                    App.instance().updateManager.check(data.settings.checkVersion)
                    config.value = data
                    loadState.value = LoadState.Success(data)
                } else {
                    loadState.value = state as? LoadState.Error ?: LoadState.Error("Empty first config")
                }
            }
        }
    }
}
