package app.config

import android.content.res.Resources
import com.brivotor.core.domain.model.Config

/** Layout questions the widgets ask about their config and the device. */
object ConfigUtils {
    /** A tablet: the device's smallest screen width is at least 600dp. */
    fun isTablet(config: Config): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
