package app.ui.searchbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import app.constants.ExternalType
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.livescore.ScreenActions
import app.search.AdVisibilityEffect
import app.ui.theme.FontUtils
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Config

// The text field and actions of the search bars.

/** One-line search field in the cell's font colours; the keyboard's search key drops the focus. */
@Composable
fun SearchTextField(
    searchTextState: MutableState<String>,
    focusRequester: FocusRequester,
    cell: Config.Cell,
    onSearch: () -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    val color = AppHelpers.pickThemeColor(cell.fontColorDark, cell.fontColorLight)
    BasicTextField(
        value = searchTextState.value,
        onValueChange = { searchTextState.value = it },
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        singleLine = true,
        textStyle = TextStyle(
            color = color,
            fontSize = DimensionUtils.toScaledSp(3.7f),
            fontFamily = FontUtils.fontFamily("regular")
        ),
        cursorBrush = SolidColor(color),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            onSearch()
            focusManager.clearFocus()
        })
    )
}

/** The clear icon of the page search bar: empties the text and drops the focus. */
fun clearSearch(searchTextState: MutableState<String>, keyboardController: FocusManager) {
    searchTextState.value = ""
    keyboardController.clearFocus()
}

/** The clear icon of the search screen's bar: the same on the shared search text. */
fun AdWarningEvent(adVisibilityEffect: AdVisibilityEffect, keyboardController: FocusManager) {
    clearSearch(adVisibilityEffect.searchText, keyboardController)
}

/** Searches the text in the field; an empty field searches nothing. */
fun onSearchIconClick(adVisibilityEffect: AdVisibilityEffect) {
    val text = adVisibilityEffect.searchText.value.trim()
    if (text.isNotEmpty()) adVisibilityEffect.submittedText.value = text
}

/** The search screen's field on the shared search text; it takes the focus when shown. */
@Composable
fun PlaceholderEffect(
    focusRequester: FocusRequester,
    cell: Config.Cell,
    adVisibilityEffect: AdVisibilityEffect
) {
    SearchTextField(adVisibilityEffect.searchText, focusRequester, cell) { onSearchIconClick(adVisibilityEffect) }
    LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
}

/** The plain search screen: a field whose search opens the search page (SEARCH: link) with the text. */
@Composable
fun SearchScreenContent(viewModel: ScreenActions, focusRequester: FocusRequester) {
    val text = remember { mutableStateOf("") }
    SearchTextField(text, focusRequester, Config.Cell()) {
        val link = AppHelpers.getApiLinks().searchScreen
        if (!link.isNullOrEmpty() && text.value.isNotBlank()) {
            val separator = if (link.contains("?")) "&" else "?"
            AppHelpers.handleExternalLink(
                ClickItemData(title = text.value, external = ExternalType.SEARCH.value + link + separator + "q=" + java.net.URLEncoder.encode(text.value, "UTF-8"))
            )
        }
    }
}
