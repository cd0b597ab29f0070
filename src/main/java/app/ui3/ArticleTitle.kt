package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.paddingFrom
import com.brivotor.core.domain.model.Config

/** A description entry's title, styled and padded by the config's title settings. */
@Composable
fun ArticleTitle(config: Config, titleText: String) {
    Box(Modifier.fillMaxWidth().paddingFrom(config.title.padding)) {
        TitleTextLambda(config, titleText)
    }
}
