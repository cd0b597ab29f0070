package app.settings.ui

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.constants.MenuType
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.ui.theme.ThemeLocals
import com.brivotor.core.App
import com.brivotor.core.domain.model.LayoutConfig

/**
 * The switch of a settings row: a [width] x [height] track with corners of [outerR] and a knob of
 * radius [padding] at x (px). Tapping the theme switch flips the app's theme; tapping the
 * notification switch opens the system's notification settings of the app (the row rereads the
 * permission on resume).
 */
@Composable
fun SwitchTrack(
    width: Dp,
    height: Dp,
    type: String,
    config: LayoutConfig?,
    outerR: Dp,
    padding: Dp,
    x: State<Float>,
    isOn: MutableState<Boolean>,
    bg: Color,
    border: Color,
) {
    val context = LocalContext.current
    val onColor = ThemeLocals.LocalAppColors.current.switchActive
    Canvas(
        modifier = Modifier
            .size(width, height)
            .border(DimensionUtils.dp(0.25f), border, RoundedCornerShape(outerR))
            .noRippleClickable {
                when (type) {
                    MenuType.SWITCH_THEME.value -> App.themeState().value = if (isOn.value) "Light" else "Dark"
                    MenuType.SWITCH_NOTIFY.value -> context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            },
        onDraw = ToggleSwitchCanvas(onColor, bg, width, height, outerR, padding, x, isOn),
    )
}
