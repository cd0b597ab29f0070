/*
 * Draws a modal card over a dimmed full screen that shows either a single-line entry field with
 * login and close buttons, or a settings panel. The settings panel has a database picker, three
 * labelled toggles, save and dismiss buttons, and a path row with an optional panel area. Every
 * value it shows or edits is a MutableState owned by the caller, so writes from the field, the
 * toggles and the action objects recompose this card and any other reader of the same state.
 * isNameEntry chooses which layout is drawn. isLoaded decides whether the view model, its path
 * sync and the two panels are composed at all. The file-wide suppression lets APIs marked with
 * error-level deprecation compile here.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.dbsettings

import ads.NativeAdContent
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.DefaultRippleTheme
import app.ui.compose.ThemedSurface
import app.helper.DimensionUtils
import effects.PathSyncEffect
import app.ui.theme.FontUtils
import app.ui.palette.ColorPalette
import app.di.StringIds
import app.dbsettings.SettingsComposables.PasswordLabelComposable
import app.dbsettings.SettingsComposables.LoginButtonComposable
import app.dbsettings.SettingsComposables.CloseButtonComposable
import app.dbsettings.SettingsComposables.SaveButtonComposable
import app.dbsettings.SettingsComposables.CopyTokenComposable
import app.dbsettings.SettingsComposables.NewsButtonComposable
import app.ui.compose.DismissAction
import toggles.StateSwitch
import viewmodels.SettingsViewModel

/**
 * Holds only references to caller-owned state plus a list and a Context, and creates no state of
 * its own, so a fresh instance per recomposition is harmless as long as the same state objects are
 * passed in.
 */
class DbSettingsContent(
    private val isNameEntry: MutableState<Boolean>,
    private val dbName: MutableState<String>,
    private val isEditing: MutableState<Boolean>,
    private val dbNames: List<String>,
    private val selectedDb: MutableState<String>,
    private val showAds: MutableState<Boolean>,
    private val trackingMode: MutableState<Boolean>,
    private val showImageSize: MutableState<Boolean>,
    private val context: Context,
    private val dbPath: MutableState<String>,
    private val isLoaded: MutableState<Boolean>
) {

    /**
     * The opt-in is needed for LocalMinimumInteractiveComponentEnforcement, which is experimental
     * in Material.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable operator fun invoke() {
        // The full-screen box with 20% black behind the card dims the screen, and the card is
        // centred on both axes.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.2f)),
            contentAlignment = Alignment.Center
        ) {
            // Padding before the background acts as an outer margin of 4 scaled dp, and padding
            // after it is inner spacing inside the white card. Children are then spaced 2 scaled
            // dp apart.
            Column(
                modifier = Modifier
                    .padding(DimensionUtils.scaledDp(4f))
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(DimensionUtils.scaledDp(4f)),
                verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(2f))
            ) {
                // Reading the value here subscribes this scope, so flipping isNameEntry swaps the
                // whole card body between the two layouts.
                if (isNameEntry.value) {
                    // This is a controlled field: each keystroke is written straight into dbName,
                    // and the field shows whatever dbName holds. The text size converts 3.7 scaled
                    // dp into sp.
                    TextField(
                        value = dbName.value,
                        onValueChange = { dbName.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.7f))),
                        label = PasswordLabelComposable,
                        singleLine = true
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(2.5f), Alignment.CenterHorizontally)
                    ) {
                        // remember with no key builds the action once for this position and keeps
                        // the dbName and isNameEntry objects it got on the first composition.
                        // ::invoke is a bound reference to that single instance.
                        Button(onClick = remember { PasswordVerifyAction(0, dbName, isNameEntry) }::invoke, content = LoginButtonComposable)
                        // The key is the isEditing state object, not its value, so the action is
                        // rebuilt only when a different state object is passed in, never when the
                        // Boolean changes.
                        Button(onClick = remember(isEditing) { FlagResetAction(isEditing, 0) }, content = CloseButtonComposable)
                    }
                } else {
                    Text(
                        text = stringResource(StringIds.select_db),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(4f)),
                        fontFamily = FontUtils.fontFamily("bold")
                    )
                    // The supplied ripple theme applies only to the radio group, not to the rest
                    // of the card.
                    CompositionLocalProvider(LocalRippleTheme provides DefaultRippleTheme) {
                        // The group is constructed and then called at once. It gets selectedDb so
                        // that a choice updates the caller's state directly.
                        RadioGroupContent(dbNames, selectedDb)()
                    }
                    Spacer(modifier = Modifier.height(DimensionUtils.scaledDp(1.1f)))
                    // SpaceBetween pushes the two labelled toggles to opposite edges. The 3 scaled
                    // dp spacer between them keeps a minimum gap when the row is narrow.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(1f)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Disabling minimum touch-target enforcement stops Material from
                            // padding the control to its minimum interactive size, so it sits
                            // tightly beside its label.
                            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                                SettingsRowContent(showAds, 0)()
                            }
                            Text(
                                text = stringResource(StringIds.show_ads),
                                fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.7f)),
                            )
                        }
                        Spacer(modifier = Modifier.width(DimensionUtils.scaledDp(3f)))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(1f)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                                // The control writes trackingMode, and the label that follows sits
                                // 1 scaled dp away.
                                DevModeCheckboxContent(trackingMode)()
                            }
                            Text(
                                text = stringResource(StringIds.tracking_mode),
                                fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.7f)),
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(DimensionUtils.scaledDp(0.8f)))
                    // With only one child, SpaceBetween places the image-size group at the start
                    // edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(1f)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                                // The switch is bound to showImageSize, with the same tight touch
                                // target as the toggles above.
                                StateSwitch(showImageSize, 2)()
                            }
                            Text(
                                text = stringResource(StringIds.show_image_size),
                                fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.7f)),
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(DimensionUtils.scaledDp(0.8f)))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(2.5f), Alignment.CenterHorizontally)
                    ) {
                        // This action is not remembered, so it is rebuilt on every recomposition
                        // and always carries the current selectedDb and context.
                        Button(onClick = SaveSelectionAction(isEditing, 0, selectedDb, context), content = SaveButtonComposable)
                        // Keyed on the isEditing object like the close button, so it survives
                        // value changes of that flag.
                        Button(onClick = remember(isEditing) { DismissAction(isEditing) }, content = CopyTokenComposable)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DimensionUtils.scaledDp(2f), Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weights 0.7 and 0.3 split the space left after the 2 scaled dp gap, so a
                        // 300 dp remainder gives 210 dp and 90 dp. this@Row is handed to
                        // DbPathText so it can use the row's scope.
                        ThemedSurface(
                            modifier = Modifier
                                .weight(0.7f)
                                .padding(DimensionUtils.scaledDp(1f))
                                .clip(RoundedCornerShape(DimensionUtils.scaledDp(2f)))
                                .background(ColorPalette.panelBackground),
                            Content = { DbPathText(dbPath, this@Row) }
                        )
                        Box(modifier = Modifier.weight(0.3f)) {
                            // The view model and its panels exist only while the flag is set
                            if (isLoaded.value) {
                                // The view model is requested only inside this branch, so none is
                                // obtained while isLoaded is false.
                                val viewModel = hiltViewModel<SettingsViewModel>()
                                // SideEffect runs the effect after every successful recomposition
                                // of this scope, so the path sync repeats each time this part
                                // recomposes.
                                SideEffect(PathSyncEffect(1, viewModel, dbPath))
                                // Both surfaces and the button are stacked in the same Box. Later
                                // children draw on top, so the button covers the panels.
                                ThemedSurface { NativeAdInitListener(viewModel, isEditing, isLoaded) }
                                ThemedSurface { NativeAdContent(2, viewModel, isLoaded) }
                            }
                            // The button is composed whether or not isLoaded is set, and its
                            // action is remembered once with the isLoaded object from the first
                            // composition.
                            Button(
                                onClick = remember { LoadedFlagAction(isLoaded, 0) },
                                modifier = Modifier.fillMaxWidth(),
                                content = NewsButtonComposable
                            )
                        }
                    }
                }
            }
        }
    }
}
