/*
 * Shows a consent dialog chosen by remote config flags and by the user's region. consentGate reads
 * the gdprkvkk settings, hands off to hostConsentScreen, which asks ConsentRegionViewModel whether
 * the user is in a listed country, and then picks gdprContent or kvkkContent through a callback.
 * gdprContent either hands off to Google's User Messaging Platform through requestConsentUpdate or
 * draws its own dialog, whose stats and targeting checkboxes are written to preferences on save.
 * Both in-app dialogs close by setting the caller's optional state to false and pass their link to
 * onClickPopupExternal.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.consent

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.brivotor.core.App
import com.brivotor.core.domain.model.GdprKvkk
import app.ui.compose.ThemedSurface
import app.ui.compose.DefaultRippleTheme
import app.ui.theme.ThemeLocals
import app.ui.theme.FontUtils
import app.ui.palette.ColorPalette
import app.di.DrawableIds
import app.di.StringIds
import app.modifier.noRippleClickable
import app.helper.DimensionUtils
import app.helper.PreferenceStore
import app.constants.AdPlacementType as AppEnvironment
import app.region.ConsentRegionViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Entry point for the consent flow. Nothing renders unless at least one of the two flags is on.
 * The region answer then has to match a flag that is on. For example, with gdpr active, kvkk
 * inactive and a user outside the listed countries, neither branch matches and the lambda draws
 * nothing.
 */
@Composable
fun consentGate(state: MutableState<Boolean>? = null, onClickPopupExternal: (String) -> Unit) {
    // Read once per composition from the app-wide config, so a config change only shows up after a
    // recomposition.
    val kvkkGpdr = App.instance.config.settings.gdprkvkk

    val gdprState = kvkkGpdr.gdpr.isActive
    val kvkkState = kvkkGpdr.kvkk.isActive

    // Skipping hostConsentScreen when both flags are off also avoids creating the region view
    // model at all.
    if (gdprState || kvkkState) {
        // The host decides whether the user is in a GDPR country
        hostConsentScreen { isGdprCountry ->
            if (isGdprCountry && gdprState) {
                gdprContent(kvkkGpdr, state, onClickPopupExternal)
            } else if (!isGdprCountry && kvkkState) {
                kvkkContent(kvkkGpdr, state, onClickPopupExternal)
            }
        }
    }
}

/**
 * Shows either the SDK-driven flow or an in-app dialog, depending on gdpr.isGoogleGdpr. In the
 * in-app dialog, checkbox choices stay local until the save button writes them. Closing through
 * the icon leaves the stored preferences as they were.
 */
@Composable
fun gdprContent(kvkk: GdprKvkk, state: MutableState<Boolean>?, onClickPopupExternal: (String) -> Unit) {
    val googleGdpr = kvkk.gdpr.isGoogleGdpr
    val galleryTitle = kvkk.gdpr.title
    val consentTranslate = kvkk.gdpr.description
    val popupTitle = kvkk.popupTitle
    val url = kvkk.popupExternal
    // Holds whether the settings panel is open. It starts collapsed each time this composable
    // enters composition.
    val isExpanded = remember { mutableStateOf(false) }

    if (googleGdpr) {
        // On this path no dialog is drawn here, and the consent UI comes from the SDK.
        requestConsentUpdate()
    } else {
        // Full-screen half-transparent black scrim with the dialog centred over it.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.Center
        ) {

            Column(
                Modifier
                    .fillMaxWidth()
                    .background(ThemeLocals.LocalAppColors.current.backgroundColor)
                    .padding(DimensionUtils.scaledDp(3f))
            ) {
                Row {
                    Text(
                        text = galleryTitle,
                        modifier = Modifier.wrapContentWidth(Alignment.Start),
                        color = ThemeLocals.LocalAppColors.current.textColor,
                        fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.75f)),
                        fontFamily = FontUtils.font("bold"),
                        lineHeight = 3.75f.sp
                    )
                    // The weighted spacer takes all free width, which pushes the close icon to the
                    // right edge of the row.
                    Spacer(Modifier.weight(1f, true))
                    Icon(
                        painter = painterResource(DrawableIds.svg_kvkk_exit_icon),
                        contentDescription = "Kapat",
                        modifier = Modifier
                            .width(DimensionUtils.scaledDp(3.5f))
                            .height(DimensionUtils.scaledDp(3.5f))
                            .noRippleClickable() {
                                // With a null state the icon does nothing, because the caller owns
                                // visibility.
                                state?.value = false
                            },
                        tint = ThemeLocals.LocalAppColors.current.textColor
                    )
                }
                Divider(
                    modifier = Modifier.padding(
                        top = DimensionUtils.scaledDp(1.5f),
                        bottom = DimensionUtils.scaledDp(1.75f)
                    ),
                    color = ColorPalette.dividerColor,
                    thickness = DimensionUtils.scaledDp(0.25f)
                )
                Text(
                    text = consentTranslate,
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeLocals.LocalAppColors.current.textColor,
                    fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.5f)),
                    fontFamily = FontUtils.font("regular"),
                    lineHeight = 3.5f.sp
                )
                Text(text = popupTitle,
                    modifier = Modifier
                        .noRippleClickable() {
                            // Passes the shared popupExternal link up to the caller instead of
                            // opening it here.
                            onClickPopupExternal(url)
                        },
                    color = ThemeLocals.LocalAppColors.current.textColor,
                    fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.3f)),
                    fontFamily = FontUtils.font("bold"),
                    lineHeight = 3.3f.sp,
                    style = TextStyle(textDecoration = TextDecoration.Underline)
                )
                Spacer(Modifier.height(DimensionUtils.scaledDp(5f)))

                Row(
                    modifier = Modifier.noRippleClickable() {
                        // Tapping anywhere in the row flips the panel, and the arrow icon below
                        // mirrors the same flag.
                        isExpanded.value = !isExpanded.value
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(StringIds.settings),
                        color = ColorPalette.settingsTextColor,
                        fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.3f)),
                        fontFamily = FontUtils.font("bold"),
                        lineHeight = 3.3f.sp
                    )
                    Icon(
                        imageVector = if (isExpanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = "",
                        tint = ThemeLocals.LocalAppColors.current.textColor
                    )
                }

                // The initial value is read from the private preferences file named "sp_" plus the
                // current AdPlacementType name. An absent key reads as false, and remember keeps
                // the value across recompositions, so later preference writes do not reset the
                // checkbox.
                val statsState = remember {
                    mutableStateOf(
                        App.instance.getSharedPreferences("sp_" + AppEnvironment.current().name, 0)
                            .getBoolean("KVKK_STATS_IS_ACTIVE", false)
                    )
                }
                // Built the same way as statsState, from the same file but with the targeting key.
                val targetingState = remember {
                    mutableStateOf(
                        App.instance.getSharedPreferences("sp_" + AppEnvironment.current().name, 0)
                            .getBoolean("KVKK_TARGETING_IS_ACTIVE", false)
                    )
                }

                // The checkboxes are composed only while the panel is expanded. Their remembered
                // states sit outside this block, so collapsing and reopening keeps any unsaved
                // ticks.
                if (isExpanded.value) {
                    Spacer(Modifier.height(DimensionUtils.scaledDp(2.5f)))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                ColorPalette.settingsBackground,
                                RoundedCornerShape(DimensionUtils.scaledDp(1.5f))
                            )
                            .padding(DimensionUtils.scaledDp(1.5f)),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Each option row takes equal weight, so the two options split the width
                        // evenly.
                        Row(
                            modifier = Modifier.weight(1f, true),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Checkbox(
                                checked = statsState.value,
                                onCheckedChange = { statsState.value = it },
                                colors = CheckboxDefaults.colors(
                                    checkedColor = ThemeLocals.LocalAppColors.current.textColor,
                                    uncheckedColor = ColorPalette.settingsTextColor
                                )
                            )
                            Text(
                                text = stringResource(StringIds.stats),
                                color = ThemeLocals.LocalAppColors.current.textColor,
                                fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.3f)),
                                fontFamily = FontUtils.defaultFontFamily(),
                                lineHeight = 3.3f.sp
                            )
                        }
                        Row(
                            modifier = Modifier.weight(1f, true),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Checkbox(
                                checked = targetingState.value,
                                onCheckedChange = { targetingState.value = it },
                                colors = CheckboxDefaults.colors(
                                    checkedColor = ThemeLocals.LocalAppColors.current.textColor,
                                    uncheckedColor = ColorPalette.settingsTextColor
                                )
                            )
                            Text(
                                text = stringResource(StringIds.targeting),
                                color = ThemeLocals.LocalAppColors.current.textColor,
                                fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.3f)),
                                fontFamily = FontUtils.defaultFontFamily(),
                                lineHeight = 3.3f.sp
                            )
                        }
                    }
                }
                Spacer(Modifier.height(DimensionUtils.scaledDp(2.5f)))
                // Applies DefaultRippleTheme to this button alone, while the rest of the dialog
                // uses noRippleClickable.
                CompositionLocalProvider(LocalRippleTheme provides DefaultRippleTheme) {
                    // Saves both flags through PreferenceStore and then hides the dialog. Unlike
                    // the close icon, this commits the checkbox values.
                    Button(
                        onClick = {
                            PreferenceStore.put("KVKK_STATS_IS_ACTIVE", statsState.value, PreferenceStore.get())
                            PreferenceStore.put("KVKK_TARGETING_IS_ACTIVE", targetingState.value, PreferenceStore.get())
                            state?.value = false
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // A fixed literal label, not a string resource.
                        Text(text = "Kaydet")
                    }
                }
            }
        }
    }
}

/**
 * Layout matches the in-app gdpr dialog minus the settings panel and save button. It writes no
 * preferences, and its only actions are closing and the external link.
 */
@Composable
fun kvkkContent(kvkk: GdprKvkk, state: MutableState<Boolean>?, onClickPopupExternal: (String) -> Unit) {
    // Title and description come from the kvkk section, while popupTitle and popupExternal are
    // shared with the gdpr dialog.
    val galleryTitle = kvkk.kvkk.title
    val consentTranslate = kvkk.kvkk.description

    val popupTitle = kvkk.popupTitle
    val popupExternal = kvkk.popupExternal

    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {

        Column(
            Modifier
                .fillMaxWidth()
                .background(ThemeLocals.LocalAppColors.current.backgroundColor)
                .padding(DimensionUtils.scaledDp(3f))
        ) {

            Row {
                Text(
                    text = galleryTitle,
                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                    color = ThemeLocals.LocalAppColors.current.textColor,
                    fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.75f)),
                    fontFamily = FontUtils.font("bold"),
                    lineHeight = 3.75f.sp
                )
                Spacer(Modifier.weight(1f, true))
                Icon(
                    painter = painterResource(DrawableIds.svg_kvkk_exit_icon),
                    contentDescription = "Kapat",
                    modifier = Modifier
                        .width(DimensionUtils.scaledDp(3.5f))
                        .height(DimensionUtils.scaledDp(3.5f))
                        .noRippleClickable() {
                            state?.value = false
                        },
                    tint = ThemeLocals.LocalAppColors.current.textColor
                )
            }
            Divider(
                modifier = Modifier.padding(
                    top = DimensionUtils.scaledDp(1.5f),
                    bottom = DimensionUtils.scaledDp(1.75f)
                ),
                color = ColorPalette.dividerColor,
                thickness = DimensionUtils.scaledDp(0.25f)
            )
            Text(
                text = consentTranslate,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.LocalAppColors.current.textColor,
                fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.5f)),
                fontFamily = FontUtils.font("regular"),
                lineHeight = 3.5f.sp
            )

            Text(text = popupTitle, modifier = Modifier
                .noRippleClickable()  {
                    // Same callback contract as in gdprContent: the caller decides how to open the
                    // link.
                    onClickPopupExternal(popupExternal)
                },
                color = ThemeLocals.LocalAppColors.current.textColor,
                fontSize = DimensionUtils.toSp(DimensionUtils.scaledDp(3.3f)),
                fontFamily = FontUtils.font("bold"),
                lineHeight = 3.3f.sp,
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
            Spacer(Modifier.height(DimensionUtils.scaledDp(5f)))

        }
    }
}

/**
 * Wraps the content in ThemedSurface and feeds it a region flag that updates as the view model's
 * flow emits. The configured country list and a composition-bound scope are both passed to
 * isGdprCountry, so any work it starts on that scope is cancelled when this composable leaves.
 */
@Composable
fun hostConsentScreen(content: @Composable (Boolean) -> Unit) {
    val countryList = App.instance.config.settings.gdprkvkk.countryList
    // hiltViewModel scopes the instance to the current navigation entry or owner, so it survives
    // recomposition.
    val viewModel: ConsentRegionViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()

    ThemedSurface {
        // collectAsState without an initial value needs a StateFlow. The content first sees the
        // flow's current value and recomposes on each later emission.
        val isGdprCountry = viewModel.isGdprCountry(countryList, scope).collectAsState()
        content(isGdprCountry.value)
    }
}


/**
 * Drives the UMP consent flow. It stores default preference values, requests a consent info
 * update, and shows the SDK form when one is available and required.
 */
@Composable
fun requestConsentUpdate() {
    // Declared here but assigned inside the effect. The success callback reads it later through
    // the closure.
    lateinit var consentInformation: ConsentInformation
    // Built with no options set, so the request uses the SDK's default parameters.
    val params = ConsentRequestParameters.Builder().build()

    // Read during composition because LocalContext.current cannot be read inside the effect's
    // coroutine.
    val context = LocalContext.current

    // These writes happen once each time this function enters composition, before the SDK is asked. Stats is set
    // on, targeting off, and the first-show flag cleared. The in-app checkboxes play no part on
    // this path.
    LaunchedEffect(Unit) {
    PreferenceStore.put("KVKK_STATS_IS_ACTIVE" , true, PreferenceStore.get())
    PreferenceStore.put("KVKK_TARGETING_IS_ACTIVE" , false, PreferenceStore.get())
    PreferenceStore.put("KVKK_IS_FIRST_SHOW" , false, PreferenceStore.get())

    // getConsentInformation is keyed by context and returns the SDK's consent state holder.
    consentInformation = UserMessagingPlatform.getConsentInformation(context)
    val activity = context.findActivity()

    // The update runs asynchronously. The first lambda runs on success, and the empty second
    // lambda drops a failure without any action.
    consentInformation.requestConsentInfoUpdate(
        activity,
        params,
        {
            // A form may be unavailable, for example where no message is configured. In that case
            // nothing is shown, and the stored defaults above stay in place.
            if (consentInformation.isConsentFormAvailable) {
                // The SDK itself decides whether the form is required. The empty lambda ignores
                // the result of the dismissal or load.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(context.findActivity()) { }
            }
        },
        {}
    )

    if (consentInformation.canRequestAds()) {
        val initializeMobileAdsSdk = AtomicBoolean(false)
        initializeMobileAdsSdk.getAndSet(true)
    }
    }
}
