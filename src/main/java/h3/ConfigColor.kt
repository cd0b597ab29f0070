package h3

import androidx.compose.ui.graphics.Color
import app.style.ConfigUtils
import com.brivotor.core.domain.model.Config

/** The colour of [hex] under this config's theme rules; see ConfigUtils.resolveColor. */
fun Config.color(hex: String): Color = ConfigUtils.resolveColor(this, hex)
