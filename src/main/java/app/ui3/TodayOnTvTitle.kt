package app.ui3

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.text.style.TextAlign
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.theme.AppColors
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.TodayOnTvData
import outlining.TextUnits

class TodayOnTvTitle(
    val todayOnTvData: TodayOnTvData,
    val config: Config,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.l()
        } else {
            // A missing date shows as empty text rather than failing.
            val str: String = todayOnTvData.date ?: ""
            val appColors = composer.w(ThemeLocals.LocalAppColors) as AppColors
            // The font size is scaled from 3.4, but d, passed as the line height, uses an unscaled
            // 3.4, so the two can differ when scaling applies.
            val u = DimensionUtils.dpToSp(DimensionUtils.scaledDp(3.4f))
            val d = TextUnits.of(3.4f)
            val fontFamily = FontUtils.fontFamily("regular")
            val textAlign = TextAlign.e
            val modifier = SizeKt.f(Modifier.j8, 1.0f)
            // The background is chosen between the dark and light widgetTitle colours. Padding
            // comes after it, so the background also covers the padded area.
            TextKt.b(
                str,
                PaddingKt.f(
                    BackgroundKt.b(
                        modifier,
                        AppHelpers.themedColor(config.widgetTitle.bgColorDark, config.widgetTitle.bgColorLight),
                        RectangleShapeKt.a
                    ), DimensionUtils.scaledDp(2.5f)
                ),
                appColors.titleTextColor,
                u,
                null,
                null,
                fontFamily,
                0L,
                null,
                TextAlign(textAlign),
                d,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                129456
            )
        }
    }
}
