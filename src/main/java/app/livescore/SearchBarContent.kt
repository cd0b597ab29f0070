/*
 * Shows gameText, minus a leading ExternalType.API_LINK value, once consentGate's callback has
 * filled it, and lets Back clear it.
 */
package app.livescore

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.consent.consentGate
import app.notification.TextComponent
import app.constants.ExternalType

@Composable
fun SearchBarContent(
    gameText: MutableState<String>,
    searchExpanded: MutableState<Boolean>
) {

    // Enabled only while text is present, so an empty field leaves Back to the next handler.
    BackHandler(enabled = gameText.value.isNotEmpty()) { gameText.value = "" }

    consentGate(
        state = searchExpanded
    ){ gameType ->
        gameText.value = gameType
    }

    if (gameText.value.isNotEmpty())
        TextComponent(
            gameText.value.removePrefix(ExternalType.API_LINK.value)
        )
}
