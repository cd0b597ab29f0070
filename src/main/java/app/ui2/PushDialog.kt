/*
 * Shows a push notification as a card with its optional image, title and description, and a row of
 * two buttons. The item for the Show button starts as one built from pid and external, and is
 * replaced by the ItemModel resolved from argName when there is one. The stored push token and the
 * Hilt view model go to the Show button along with that item.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.helper.DimensionUtils
import app.helper.PreferenceStore
import app.model.ItemModel
import app.notification.ClickCallback
import app.screens.NavArgsManager
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import coil.compose.AsyncImage
import kotlin.jvm.internal.Ref

/**
 * The "push_dialog" dialog: a push's image, title and description over the Close and Show
 * buttons. The push is the ItemModel handed over as argName (NavArgsManager); without one, it is
 * made from the pid and external arguments.
 */
@Composable
fun PushDialog(
    argName: String?,
    title: String?,
    description: String?,
    img: String?,
    pid: String?,
    external: String?
) {
    // The ClickCallback view model comes from Hilt, scoped to the current navigation entry.
    val clickCallback = hiltViewModel<ClickCallback>()
    // A mutable holder, so ResolveArg's callback can swap the item after the holder has been
    // handed to the Show button.
    val itemState = Ref.ObjectRef<ItemModel?>()
    // pid "42" gives itemId 42; a missing or non-numeric pid gives null.
    itemState.element = ItemModel(itemId = pid?.toLongOrNull(), appNumber = external)
    if (argName != null) {
        NavArgsManager.ResolveArg<ItemModel>(argName) { item -> itemState.element = item }
    }
    // The open report carries the push token, as the splash's push handling sends it.
    val token = PreferenceStore.getPreferences().getString("token", "") ?: ""

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                ThemeLocals.LocalAppColors.current.cardBackground,
                RoundedCornerShape(DimensionUtils.dp(2f))
            )
            .padding(DimensionUtils.dp(4f)),
        verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(3f))
    ) {
        // Each of image, title and description is left out when its argument is null, and the
        // spacing closes up around it.
        if (img != null) {
            AsyncImage(
                model = img,
                contentDescription = title,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth()
            )
        }
        if (title != null) {
            // The title size is dp(5f) converted to sp.
            Text(
                text = title,
                color = ThemeLocals.LocalAppColors.current.textColor,
                fontSize = DimensionUtils.toSp(DimensionUtils.dp(5f)),
                fontFamily = FontUtils.fontFamily("bold"),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
        if (description != null) {
            Text(
                text = description,
                color = ThemeLocals.LocalAppColors.current.textColor,
                fontSize = DimensionUtils.toSp(DimensionUtils.dp(4f)),
                fontFamily = FontUtils.fontFamily("regular"),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Each button helper returns a composable that is called at once, inside this Row's scope.
        Row(horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(2f))) {
            DismissButtonContent(this)()
            ItemButtonContent(this, token, itemState, clickCallback)()
        }
    }
}
