package app.component

import androidx.compose.runtime.Composable
import app.ui.compose.ConfigContainer
import com.brivotor.core.domain.model.Config

/** A widget's frame (background and padding from [config]) around [content]; see ConfigContainer. */
@Composable
fun AdGroup(config: Config, content: @Composable () -> Unit) = ConfigContainer(config, content)
