package app.ui3

import androidx.compose.runtime.Composable
import app.ui.compose.ConfigContainer
import com.brivotor.core.domain.model.Data

/** The article-detail title block ("detailTitle"). */
object MetaEvent {
    /** data.detailTitle's title in the config's title style; nothing without a title or config. */
    @Composable
    fun Title(data: Data) {
        val title = data.detailTitle?.title ?: return
        val config = data.config ?: return
        if (title.isEmpty()) return
        ConfigContainer(config) {
            TitleTextLambda(config, title)
        }
    }
}
