package app.region

import androidx.lifecycle.ViewModel
import app.helper.FirstFrameEvent
import app.helper.LoadState
import com.brivotor.core.domain.model.UserCountry
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * View model bound in the DI graph (BindingModule); its screen's members come with its screen.
 */
@HiltViewModel
class ConsentRegionViewModel @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {
    private var gdprCountry: MutableStateFlow<Boolean>? = null

    /**
     * Whether the IP check puts the device in one of [countryList] (country codes, comma separated).
     * False until the check answers; the check runs once per view model.
     */
    fun isGdprCountry(countryList: String, scope: CoroutineScope): StateFlow<Boolean> {
        gdprCountry?.let { return it }
        val state = MutableStateFlow(false)
        gdprCountry = state
        val countries = countryList.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        scope.launch {
            requestHandler.getUserCountry().collect { loadState ->
                val code = ((loadState as? LoadState.Success<*>)?.data as UserCountry?)?.countryCode
                if (code != null) state.value = countries.any { it.equals(code, ignoreCase = true) }
            }
        }
        return state
    }
}
