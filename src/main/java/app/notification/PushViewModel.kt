package app.notification

import androidx.lifecycle.ViewModel
import app.helper.FirstFrameEvent
import app.helper.LoadState
import com.brivotor.core.domain.model.UserCountry
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import javax.inject.Inject

/** The splash's push step: asks the IP check host where the device is (for the pray-time city). */
@HiltViewModel
class PushViewModel @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {
    /** The caller's country and city, or null when the check fails. */
    suspend fun userCountry(): UserCountry? {
        var country: UserCountry? = null
        requestHandler.getUserCountry().collect { state ->
            country = (state as? LoadState.Success<*>)?.data as UserCountry?
        }
        return country
    }
}
