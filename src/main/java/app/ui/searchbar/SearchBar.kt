/*
 * Draws configurable search bars and the search screen that hosts one. Both bar variants build the
 * same layout: an outer surface styled by the widget's colors and padding, an inner box styled by
 * the cell's colors, and a rounded row holding a search icon, a text area and a clear icon that
 * appears only while there is text. SearchBar keeps its text in a MutableState and copies the
 * config's search type into the top-level searchType. SearchBarForSearchScreen keeps its text in
 * the activity-scoped AdVisibilityEffect view model, empties it on entering composition, and sends
 * icon taps to onSearchIconClick and AdWarningEvent. SearchScreen gets ScreenActions from the
 * current view model store owner and passes it to SearchScreenContent.
 */
package app.ui.searchbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.brivotor.core.MainActivity
import com.brivotor.core.domain.model.Data

import app.di.DrawableIds
import app.helper.AppHelpers
import app.helper.configPadding
import app.helper.radiusDp
import app.helper.scaledDp
import app.helper.themeBackground
import app.livescore.ScreenActions
import app.search.AdVisibilityEffect
import app.ui.compose.ThemedSurface
import app.modifier.noRippleClickable
import app.ui.theme.ThemeLocals

/**
 * Shared mutable value that every composition of SearchBar overwrites with
 * config.widget.searchType, so it holds the value from the bar composed most recently; it keeps
 * "start" until a SearchBar with a config composes.
 */
var searchType = "start"

/**
 * Draws nothing when data.config is null; otherwise the text lives in the caller's state, or, when
 * the caller passes null, in a state remembered for this bar's lifetime in composition, which
 * starts empty.
 */
@Composable
fun SearchBar(data: Data, searchTextState: MutableState<String>?) {
    data.config?.let { config ->
        val searchTextState = searchTextState ?: remember { mutableStateOf("") }
        val cell = config.cell
        // Written during composition rather than in an effect, so it runs again on every
        // recomposition of this bar.
        searchType = config.widget.searchType
        // The focus manager is passed to clearSearch under the name keyboardController.
        val keyboardController = LocalFocusManager.current
        // Remembered so recompositions reuse the same requester that SearchTextField receives.
        val focusRequester = remember { FocusRequester() }

        ThemedSurface(modifier = Modifier.fillMaxWidth()
            .themeBackground(config.widget.bgColorDark, config.widget.bgColorLight)
            .configPadding(config.widget.padding)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .themeBackground(config.cell.bgColorDark, config.cell.bgColorLight)
                    .configPadding(config.cell.itemPadding),
                contentAlignment = Alignment.Center,
            ) {
                // The clip comes before the background, so the search bar color is painted inside
                // the rounded corners set by the cell radius.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(cell.radius.radiusDp()),)
                        .fillMaxWidth()
                        .background(ThemeLocals.LocalAppColors.current.searchBarBackground, RectangleShape),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    // The icon, text area and clear box get weights 0.1, 0.77 and 0.1. Row shares
                    // the width in those proportions, so the icon and the clear box always match
                    // in width, and aspectRatio(1f) makes each of them square.
                    Image(
                        painter = painterResource(id = DrawableIds.svg_search_icon),
                        contentDescription = "",
                        modifier = Modifier
                            .weight(0.1f)
                            .aspectRatio(1f)
                            .padding(2f.scaledDp()),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppHelpers.pickThemeColor(cell.fontColorDark, cell.fontColorLight))
                    )
                    ThemedSurface(modifier = Modifier.weight(.77f)) {
                        SearchTextField(searchTextState, focusRequester, cell)
                    }
                    Box(
                        modifier = Modifier
                            .weight(0.1f)
                            .aspectRatio(1f)
                            .padding(3f.scaledDp()),
                        contentAlignment = Alignment.Center
                    ) {
                        // The clear icon is composed only while the text is non-empty. Its Box is
                        // always present, so the text area keeps the same width either way.
                        if(searchTextState.value != "")
                        {
                            Image(
                                painter = painterResource(id = DrawableIds.svg_kvkk_exit_icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .noRippleClickable {
                                        clearSearch(
                                            searchTextState = searchTextState,
                                            keyboardController = keyboardController
                                        )
                                    },
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(AppHelpers.pickThemeColor(cell.fontColorDark, cell.fontColorLight))
                            )
                        }
                    }
                }
            }
        }

    }
}

/**
 * Hosts the search screen content on a themed background. The padding is 1.5 scaled units on the
 * start, top and end sides and 1 unit on the bottom.
 */
@Composable
fun SearchScreen() {
    val focusRequester = remember { FocusRequester() }
    // Throws IllegalStateException with this message when no owner is provided, before any view
    // model is created.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoping to the current owner means every call with that owner gets the same ScreenActions
    // instance.
    val viewModel = hiltViewModel<ScreenActions>(owner)
    ThemedSurface(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeLocals.LocalAppColors.current.searchScreenBackground, RectangleShape)
            .padding(
                start = 1.5f.scaledDp(),
                top = 1.5f.scaledDp(),
                end = 1.5f.scaledDp(),
                bottom = 1f.scaledDp()
            )
    ) {
        SearchScreenContent(viewModel, focusRequester)
    }
}


/**
 * Variant whose text state is not passed in but read from AdVisibilityEffect. It draws nothing
 * when data.config is null.
 */
@Composable
fun SearchBarForSearchScreen(data: Data) {
    data.config?.let { config ->
        val cell = config.cell
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalFocusManager.current
        // The cast throws ClassCastException if the composition's context is not a MainActivity.
        val context = LocalContext.current as MainActivity
        // Passing the activity as the owner scopes AdVisibilityEffect to the activity, so other
        // callers using the same activity share its searchText.
        val adVisibilityEffect: AdVisibilityEffect = hiltViewModel(context)
        AppHelpers.logDebug("SSVM - SearchBarForSearchScreen " + adVisibilityEffect.toString())
        // Start with an empty search text each time the bar enters composition (at once, not in a
        // coroutine that may run after the first text is typed)
        DisposableEffect(Unit)
        {
            adVisibilityEffect.searchText.value = ""
            // DisposableEffect requires an onDispose block; nothing needs undoing here, because
            // the reset happens on entry only.
            onDispose { }
        }

        ThemedSurface(modifier = Modifier.fillMaxWidth()
            .themeBackground(config.widget.bgColorDark, config.widget.bgColorLight)
            .configPadding(config.widget.padding)) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .themeBackground(config.cell.bgColorDark, config.cell.bgColorLight)
                    .configPadding(config.cell.itemPadding),
                contentAlignment = Alignment.Center,
            ) {
                // Same rounded row as SearchBar, but with the searchScreenBarBackground color.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(cell.radius.radiusDp()))
                        .fillMaxWidth()
                        .background(ThemeLocals.LocalAppColors.current.searchScreenBarBackground, RectangleShape),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    // Unlike SearchBar, the search icon here is tappable and calls
                    // onSearchIconClick with the shared view model.
                    Image(
                        painter = painterResource(id = DrawableIds.svg_search_icon),
                        contentDescription = "",
                        modifier = Modifier
                            .weight(0.1f)
                            .aspectRatio(1f)
                            .padding(2f.scaledDp()).noRippleClickable {
                                onSearchIconClick(adVisibilityEffect)
                            },
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppHelpers.pickThemeColor(cell.fontColorDark,cell.fontColorLight))
                    )
                    ThemedSurface(modifier = Modifier.weight(.77f)) {
                        // Receives the view model instead of a text state, so typing here and the
                        // clear check below both go through adVisibilityEffect.searchText.
                        PlaceholderEffect(
                            focusRequester = focusRequester,
                            cell = cell,
                            adVisibilityEffect = adVisibilityEffect
                        )
                    }
                    Box(
                        modifier = Modifier
                            .weight(0.1f)
                            .aspectRatio(1f)
                            .padding(3f.scaledDp()),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows the clear icon only while the view model's search text is
                        // non-empty.
                        if(adVisibilityEffect.searchText.value != "")
                        {
                            Image(
                                painter = painterResource(id = DrawableIds.svg_kvkk_exit_icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .noRippleClickable {
                                        // Tapping clear calls AdWarningEvent rather than
                                        // clearSearch, passing the view model and the focus
                                        // manager.
                                        AdWarningEvent(
                                            adVisibilityEffect = adVisibilityEffect,
                                            keyboardController = keyboardController,
                                        )
                                    },
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(AppHelpers.pickThemeColor(cell.fontColorDark,cell.fontColorLight))
                            )
                        }
                    }
                }

            }
        }
    }
}
