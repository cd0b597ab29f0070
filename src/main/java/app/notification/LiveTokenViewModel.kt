/*
 * Keeps two token requests as Compose states. The live token is asked for once at construction;
 * each Success it emits overwrites liveToken, and any other state leaves the last value. Every
 * loadVideoToken call starts its own collector.
 */
package app.notification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.FirstFrameEvent
import app.helper.LoadState
import com.brivotor.core.domain.model.LiveToken
import com.brivotor.core.domain.model.VideoToken
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Fetches the live-stream access token when created, and signed video URLs on request. */
@HiltViewModel
class LiveTokenViewModel @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {
    val liveToken: MutableState<LiveToken?> = mutableStateOf(null)
    val videoToken: MutableState<VideoToken.Data?> = mutableStateOf(null)

    init {
        viewModelScope.launch {
            requestHandler.getLiveToken().collect { state ->
                (state as? LoadState.Success<*>)?.data?.let { liveToken.value = it as LiveToken }
            }
        }
    }

    fun loadVideoToken(path: String) {
        viewModelScope.launch {
            // One leading slash is dropped, so "/v/a.m3u8" is requested as "v/a.m3u8".
            requestHandler.getVideoToken(path.removePrefix("/")).collect { state ->
                val data = ((state as? LoadState.Success<*>)?.data as VideoToken?)?.data
                // A response whose success flag is not true leaves the previous signed URL in
                // videoToken.
                if (data?.success == true) videoToken.value = data
            }
        }
    }
}
