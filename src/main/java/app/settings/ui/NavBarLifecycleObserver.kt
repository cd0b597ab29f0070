package app.settings.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.di.AppState
import com.brivotor.core.domain.model.NavBarConfig

/** On each resume, installs the settings title bar (from [navBarConfig]) as the screen's top bar. */
class NavBarLifecycleObserver(val navBarConfig: NavBarConfig) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AppState.currentScreen.value = { SettingsTitleBar(navBarConfig) }
        }
    }
}
