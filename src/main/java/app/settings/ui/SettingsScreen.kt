/*
 * Builds the settings screen in Compose: a list of menu rows, plus full-screen panels that open
 * over the list when a row's visibility state is set. SettingsRoot renders SettingsContent, which
 * takes its menu items and cell config from AppState. Each item goes to MenuItemRowContent, and
 * the overlay opens either a consent gate or ContactUsPanel for each item whose visibilityState is
 * true. Two top-level states are shared across the screen: fontScaleState shifts every text size,
 * and visibleState is set by ten quick taps on the version row, which makes SettingsRoot show
 * DebugSettingsDialog. Theme colour is written into TemplateRenderer.themeColor during
 * composition, before the list and panels read it.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.settings.ui

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

import app.consent.consentGate
import app.constants.AdPlacementType
import app.constants.ExternalType
import app.constants.MenuType
import app.dbsettings.DebugSettingsDialog
import app.di.AppState
import app.di.DrawableIds
import app.di.StringIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.ui3.SettingsMenuRegistry
import app.notification.TemplateRenderer
import app.notification.TextComponent
import app.ui.palette.ColorPalette
import app.ui.compose.DefaultRippleTheme
import app.ui.compose.LogEntry
import app.ui.compose.popupLogs
import app.ui.compose.ScaffoldPanel
import app.ui.compose.ThemedSurface
import app.ui.theme.AppColors
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals

import com.brivotor.core.App
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.Dimensions
import com.brivotor.core.domain.model.Event
import com.brivotor.core.domain.model.Firebase
import com.brivotor.core.domain.model.LayoutConfig
import com.brivotor.core.domain.model.MenuItem
import com.brivotor.core.domain.model.NavBarConfig
import com.brivotor.core.domain.model.Stats
import com.brivotor.core.domain.model.WebViewData

import kotlin.math.roundToInt

/**
 * Shared by ShowVersion, which sets it to true, and SettingsRoot, which shows the debug dialog
 * while it is true; it lives at top level, so it outlasts any single composition of the screen.
 */
val visibleState = mutableStateOf(false)
/**
 * Starts from the stored font size setting and is read during composition by every text row, so
 * moving the FontSizeItem slider recomposes and resizes all of them.
 */
val fontScaleState = mutableFloatStateOf(AppHelpers.getFontSizeSetting().toFloat())

/**
 * Full-screen panel for an item whose external string begins with a known prefix. POPUP_API_LINK
 * shows the remainder as text. INTERNAL builds a support URL from device and app details and loads
 * it in a web view. Any other prefix leaves the scaffold empty, and the exit icon closes the panel
 * by clearing visibilityState.
 */
@Composable
fun ContactUsPanel(
    visibilityState: MutableState<Boolean>,
    external: String,
    token: String,
    config: Config
) {
    val settings = App.getInstance().appConfig.settings
    // baseUrl and pid start the URL; every later piece is a localized label followed by its value.
    val baseUrl = settings.contactUs.baseUrl
    val pid = settings.contactUs.pid
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(TemplateRenderer.themeColor, RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(TemplateRenderer.themeColor, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScaffoldPanel {
                when {
                    // Only the text after the prefix reaches TextComponent.
                    external.startsWith(ExternalType.POPUP_API_LINK.value) -> {
                        val href = external.removePrefix(ExternalType.POPUP_API_LINK.value)
                        TextComponent(href)
                    }

                    external.startsWith(ExternalType.INTERNAL.value) -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Image(
                                painter = painterResource(id = DrawableIds.svg_common_exit),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(DimensionUtils.dp(1.5f))
                                    .size(DimensionUtils.dp(7f))
                                    .align(Alignment.End)
                                    .noRippleClickable { visibilityState.value = false },
                                colorFilter = ColorFilter.tint(
                                    AppHelpers.pickThemeColor(
                                        config.title.fontColorDark,
                                        config.title.fontColorLight
                                    )
                                )
                            )
                            val operatorLabel = stringResource(id = StringIds.contact_us_operator)
                            val android = LocalContext.current
                            // An empty SIM operator name is replaced by the "none" string, so the
                            // operator part is never just a bare label.
                            val tm = android.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            val operatorName = tm.simOperatorName
                            val operatorNon = stringResource(id = StringIds.contact_us_operator_non)
                            val operatorInfo =
                                operatorLabel + if (operatorName.isEmpty()) operatorNon else tm.simOperatorName

                            // Falls back to an empty token when SettingsContent found no token in
                            // preferences.
                            val pushToken = stringResource(id = StringIds.contact_us_push_token) + token

                            // The app version is the fixed literal here, not the installed
                            // versionName that ShowVersion shows.
                            val appInfo =
                                stringResource(id = StringIds.contact_us_app_version) + "7.3.3" + stringResource(
                                    id = StringIds.contact_us_device_model
                                ) + Build.MODEL + stringResource(id = StringIds.contact_us_app_ref) + AdPlacementType.appRef()

                            val internetLabel = stringResource(id = StringIds.contact_us_internet)
                            val connectivityManager =
                                android.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            // This is null when there is no active network, and that case takes
                            // the same "none" string as an unknown transport.
                            val capabilities =
                                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            // Cellular is checked first, then Wi-Fi, then Ethernet, so a network
                            // reporting several transports takes the first match.
                            val internetInfo = internetLabel + if (capabilities != null) {
                                when {
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> stringResource(
                                        id = StringIds.contact_us_internet_mobile
                                    )

                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> stringResource(
                                        id = StringIds.contact_us_internet_wifi
                                    )

                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> stringResource(
                                        id = StringIds.contact_us_internet_mobile
                                    )

                                    else -> stringResource(id = StringIds.contact_us_internet_non)
                                }
                            } else {
                                stringResource(id = StringIds.contact_us_internet_non)
                            }

                            val osInfo =
                                stringResource(id = StringIds.contact_us_os) + Build.VERSION.SDK_INT
                            val deviceId =
                                stringResource(id = StringIds.contact_us_device_id) + AppHelpers.getAndroidId()
                            val screenSize =
                                stringResource(id = StringIds.contact_us_screen_size) + AppHelpers.getScreenSize()
                            val isDarkTheme = AppHelpers.isDarkTheme()
                            // Appended only in dark theme, after all labelled values, so the page
                            // can pick its palette.
                            val params = if (isDarkTheme) "&dark=1" else ""

                            // The pieces are joined with no separators, so each label resource
                            // must carry its own delimiters. The URL changes whenever any value
                            // changes, for example a switch from Wi-Fi to cellular.
                            val finalUrl =
                                "$baseUrl$pid$operatorInfo$pushToken$appInfo$internetInfo$osInfo$deviceId$screenSize$params"

                            // With no network, no page is built and a toast is shown instead.
                            if (AppHelpers.isNetworkAvailable()) {
                                // Keyed on finalUrl, so the page-view event and log entry are
                                // recorded once per distinct URL while the panel stays composed,
                                // not on every recomposition.
                                LaunchedEffect(finalUrl) {
                                    val stats = Stats(firebase = Firebase(event = Event(dimensions = Dimensions())))
                                    // The Dimensions built on the line above are replaced here,
                                    // leaving only the location and the "internal" page type.
                                    stats.firebase.event?.dimensions =
                                        Dimensions(page_location = finalUrl, page_type = "internal")
                                    // The second argument, 0, is passed as is.
                                    AppHelpers.trackStatsEvent(stats, 0)
                                    // The URL serves as both fields of the popup log entry.
                                    popupLogs.add(LogEntry(finalUrl, finalUrl))
                                }
                                // Width and height of -1 and an empty external are passed, and the
                                // URL is the only content.
                                SettingsMenuRegistry.WebContent(
                                    data = Data(
                                        true,
                                        null,
                                        webViewData = WebViewData(
                                            width = -1,
                                            height = -1,
                                            external = "",
                                            url = finalUrl
                                        )
                                    )
                                )
                            } else AppHelpers.showToast("İnternet Bağlantınızı Açınız")
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Menu cell with the item title, a fixed description string and a slider that changes the shared
 * font scale; its own text sizes follow the same scale as the rest of the screen.
 */
@Composable
fun FontSizeItem(
    item: MenuItem,
    config: Config,
    theme: AppColors
) {
    // Maps the slider position to a size offset centred on 3. Position 3 gives 0, 1 gives (1-3)*2
    // = -4, and 7 gives +8, so a title of size 14 renders from 10 to 22.
    val difSetFontSizeRatio = (fontScaleState.floatValue.roundToInt() - 3) * 2

    Column(
        modifier =
            Modifier
                .clip(RoundedCornerShape(DimensionUtils.dpOf(config.cell.radius)))
                .fillMaxWidth()
                .let { DimensionUtils.themedBackground(it, config.cell.bgColorDark, config.cell.bgColorLight) }
                .padding(DimensionUtils.dp(6f)),
        verticalArrangement = Arrangement.spacedBy(DimensionUtils.dp(2.5f)),
        horizontalAlignment = Alignment.Start
    ) {
        // The title and description each render only when their config flag is on, so a cell can
        // hold just the slider.
        if(config.title.isActive) {
            // The offset is added before dpOf and spOf, so it scales like the configured size
            // itself.
            val fontSize = DimensionUtils.spOf(DimensionUtils.dpOf(config.title.fontSize + difSetFontSizeRatio))
            val lineHeight = DimensionUtils.lineHeightOf(
                DimensionUtils.spOf(DimensionUtils.dpOf(config.title.fontSize + difSetFontSizeRatio))
            )
            Text(
                text = item.title,
                color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight),
                fontSize = fontSize,
                fontFamily = FontUtils.fontFamilyOf(config.title.fontType),
                lineHeight = lineHeight
            )
        }
        if(config.description.isActive) {
            val fontSize = DimensionUtils.spOf(DimensionUtils.dpOf(config.description.fontSize + difSetFontSizeRatio))
            val lineHeight = DimensionUtils.lineHeightOf(
                DimensionUtils.spOf(DimensionUtils.dpOf(config.description.fontSize + difSetFontSizeRatio))
            )
            Text(
                text = stringResource(StringIds.change_font_size),
                color = AppHelpers
                    .pickThemeColor(config.description.fontColorDark, config.description.fontColorLight),
                fontSize = fontSize,
                fontFamily = FontUtils.fontFamilyOf(config.description.fontType),
                lineHeight = lineHeight
            )
        }
        CompositionLocalProvider(LocalRippleTheme provides DefaultRippleTheme) {
            // A range of 1 to 7 with 5 steps gives seven stops, 1 through 7, which keeps
            // roundToInt in the offset above exact.
            Slider(
                value = fontScaleState.floatValue,
                onValueChange = FontSizeSetter.instance,
                valueRange = 1f..7f,
                steps = 5,
                onValueChangeFinished = SaveFontSizeAction.instance,
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = theme.activeTrack,
                    inactiveTrackColor = theme.inactiveTrack,
                    activeTickColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent
                )
            )
        }
    }
}

/**
 * Standard menu row: title on the left, and on the right a switch, an arrow or nothing, depending
 * on item.type; tapping the row opens the item's panel in the SettingsContent overlay.
 */
@Composable
fun SettingRow(token: String, item: MenuItem, config: Config, themeConfig: LayoutConfig?) {
    // Same offset as in FontSizeItem, so row titles resize together with the slider.
    val difSetFontSizeRatio = (fontScaleState.floatValue.roundToInt() - 3) * 2
    Row(
        modifier =
            Modifier
                .clip(RoundedCornerShape(DimensionUtils.dpOf(config.cell.radius)))
                .fillMaxSize()
                .let { DimensionUtils.themedBackground(it, config.cell.bgColorDark, config.cell.bgColorLight) }
                .padding(
                    DimensionUtils.dp(4f),
                    DimensionUtils.dp(4f),
                    DimensionUtils.dp(5.2f),
                    DimensionUtils.dp(5.2f)
                )
                .noRippleClickable {
                    // Switch rows are excluded, since their state changes inside SwitchItem;
                    // opening a panel for them would show ContactUsPanel with nothing matching.
                    if (item.type != MenuType.SWITCH_THEME.value && item.type != MenuType.SWITCH_NOTIFY.value){
                        item.visibilityState.value = true
                    }
                },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if(config.title.isActive) {
            val fontSize = DimensionUtils.spOf(DimensionUtils.dpOf(config.title.fontSize + difSetFontSizeRatio))
            val lineHeight = DimensionUtils.lineHeightOf(
                DimensionUtils.spOf(DimensionUtils.dpOf(config.title.fontSize + difSetFontSizeRatio))
            )
            Text(
                text = item.title,
                color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight),
                fontSize = fontSize,
                fontFamily = FontUtils.fontFamilyOf(config.title.fontType),
                lineHeight = lineHeight
            )
        }
        when (item.type) {
            // The row's token is forwarded because SwitchItem passes it on for notification
            // switches.
            MenuType.SWITCH_THEME.value, MenuType.SWITCH_NOTIFY.value -> {
                SwitchItem(type = item.type, token = token, config = themeConfig)
            }
            // Rows that open a panel get the arrow, tinted like the title so it follows the theme.
            MenuType.CONTACT_US.value, MenuType.STATIC.value -> {
                Icon(
                    painter = painterResource(id = DrawableIds.svg_settings_right_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(DimensionUtils.dp(6f)),
                    tint = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight)
                )
            }
            else -> {}
        }
    }
}

/**
 * Entry point: draws the content, records the screen view and adds the debug dialog on top while
 * visibleState is true.
 */
@Composable
fun SettingsRoot() {
    val theme = ThemeLocals.LocalAppColors.current
    SettingsContent(theme)
    // This runs once each time SettingsRoot enters composition.
    LaunchedEffect(Unit) {
        // Sends the shared AppState.stats, with 0 as the second argument, as in ContactUsPanel.
        AppHelpers.trackStatsEvent(AppState.stats, 0)
    }
    if(visibleState.value){
        DebugSettingsDialog(visibleState)
    }
}

/**
 * Builds the menu from AppState, applies the settings theme colour and layout, and draws the list
 * with an overlay of open panels. The overlay loop runs after the LazyColumn inside the same Box,
 * so open panels paint over the list.
 */
@Composable
fun SettingsContent(
    theme: AppColors
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Read once per composition lifetime from the flavour-named preferences file; a token saved
    // later is not seen until this screen re-enters composition. A missing token becomes "".
    val token = remember {
        val preferences = App.getInstance().getSharedPreferences("sp_" + AdPlacementType.flavor().name, 0)
        mutableStateOf(preferences.getString("token", "") as String)
    }
    var items: List<MenuItem> = ArrayList()
    var menuConfig = Config()
    // Every model is visited and the last one with non-null settings wins. Its config is taken
    // only when present, so otherwise the default Config() is kept.
    AppState.items.forEach { model ->
        val settings = model.settings
        if (settings != null) {
            items = settings
            val config = model.config
            if (config != null) menuConfig = config
        }
    }

    val allConfigItems = App.getInstance().allConfigItems
    // Both configs are looked up by the settings category among all config items and are null when
    // those items are not loaded yet; later steps skip their work in that case.
    val navBarConfig: NavBarConfig? = allConfigItems?.let {
        DimensionUtils.navBarConfigOf(AppHelpers.getApiLinks().categorySettings, it)
    }

    val themeConfig: LayoutConfig? = allConfigItems?.let {
        DimensionUtils.layoutConfigOf(AppHelpers.getApiLinks().categorySettings, it)
    }

    navBarConfig?.let {
        ThemedSurface {
            // Keyed on lifecycleOwner, so the observer effect is torn down and restarted only when
            // the owner changes, not on every recomposition.
            DisposableEffect(lifecycleOwner, NavBarObserverEffect(lifecycleOwner, it))
        }
    }

    themeConfig?.let {
        val isDarkTheme = AppHelpers.isDarkTheme()
        // "#RRGGBB" gets a full alpha, "#AARRGGBB" keeps its own
        val darkColor = Color(("FF" + it.bgColorDark.removePrefix("#")).takeLast(8).toLong(16).toInt())
        // For example, "#1A2B3C" becomes "FF1A2B3C", which is opaque, while "#801A2B3C" becomes
        // "FF801A2B3C", and its last eight characters "801A2B3C" keep alpha 80.
        val lightColor = Color(("FF" + it.bgColorLight.removePrefix("#")).takeLast(8).toLong(16).toInt())
        // This must run before the LazyColumn below reads themeColor; without themeConfig, the
        // value left by any earlier writer is used.
        TemplateRenderer.themeColor = if (!isDarkTheme) lightColor else darkColor
    }

    Box {
        // zIndex -1 keeps the list beneath the panels drawn after it in the same Box.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(TemplateRenderer.themeColor, RectangleShape)
                .zIndex(-1f),
            verticalArrangement = Arrangement.spacedBy(DimensionUtils.dpOf(menuConfig.cell.spacer)),
            contentPadding = PaddingValues(
                start = DimensionUtils.dpOf(menuConfig.widget.padding.left),
                top = DimensionUtils.dpOf(menuConfig.widget.padding.top),
                end = DimensionUtils.dpOf(menuConfig.widget.padding.right),
                bottom = DimensionUtils.dpOf(menuConfig.widget.padding.bottom)
            )
        ) {
            items(items) { item ->
                MenuItemRowContent(item, menuConfig, theme, themeConfig, token)
            }
        }

        ThemedSurface {
            // Every item whose visibilityState is true gets a panel, so two open items would
            // stack, the later one on top.
            for (item in items){
                if (item.visibilityState.value) {
                    // While a panel is open, the back press goes to HideMenuItemAction for that
                    // item instead of leaving the screen.
                    BackHandler(true, HideMenuItemAction(item))
                    // After removePrefix, an external of "kvkk" matches both with and without the
                    // PAGE prefix.
                    if (item.external
                        .removePrefix(ExternalType.PAGE.value) == "kvkk"
                    ) {
                        // The consent gate gets the full item list, so its popup action can open
                        // another item.
                        consentGate(onClickPopupExternal = ShowMatchingItemAction(items))
                    } else {
                        ContactUsPanel(item.visibilityState, item.external, token.value, menuConfig)
                    }
                }
            }
        }
    }
}

/**
 * Version row showing the title, version name, version code and, outside production, the app mode.
 * Ten quick presses on it open the debug dialog through visibleState.
 */
@Composable
fun ShowVersion(item: MenuItem, config: Config, theme: AppColors) {
    // These are plain locals captured by the gesture lambda, not remembered state; changing them
    // causes no recomposition.
    var tapCount = 0
    var lastTapTime = 0L
    val difSetFontSizeRatio = (fontScaleState.floatValue.roundToInt() - 3) * 2
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .border(
                    DimensionUtils.dp(0.25f),
                    SolidColor(ColorPalette.borderColor),
                    RoundedCornerShape(DimensionUtils.dpOf(config.cell.radius))
                )
                .background(Color.Transparent, RectangleShape)
                .pointerInput(Unit) {
                    // pointerInput is keyed on Unit, so the detector and the counters it has
                    // captured stay the same across recompositions.
                    detectTapGestures(onPress = {
                        val currentTimeMillis = System.currentTimeMillis()
                        // taps count only within 2 s of the first tap of a series
                        if (lastTapTime != 0L && currentTimeMillis - lastTapTime <= 2000L) {
                            tapCount++
                        } else {
                            lastTapTime = currentTimeMillis
                            tapCount = 1
                        }
                        if (tapCount == 10) {
                            // Only a count of exactly 10 triggers it; further presses in the same
                            // series change nothing more, because the value is already true.
                            visibleState.value = true
                        }
                    })
                },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    DimensionUtils.dp(4f),
                    DimensionUtils.dp(4f),
                    DimensionUtils.dp(6.25f),
                    DimensionUtils.dp(6.25f)
                )
        ) {
            val preferences = App.getInstance().getSharedPreferences("sp_" + AdPlacementType.flavor().name, 0)
            // A missing key means "Prod", and every value except "QA" or "Test" shows no suffix.
            val appMode = preferences.getString("APP_MODE", "Prod") as String
            val appModeText = when (appMode) {
                "QA" -> "QA"
                "Test" -> "Test"
                else -> ""
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val fontSize = DimensionUtils.spOf(DimensionUtils.dpOf(config.title.fontSize + difSetFontSizeRatio))
                val lineHeight = DimensionUtils.lineHeightOf(
                    DimensionUtils.spOf(DimensionUtils.dpOf(config.title.fontSize + difSetFontSizeRatio))
                )
                Text(
                    text = item.title,
                    color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight),
                    fontSize = fontSize,
                    fontFamily = FontUtils.fontFamilyOf(config.title.fontType),
                    lineHeight = lineHeight
                )
                // Package info is fetched twice on API 28 and above, once for the name and once
                // for the code.
                val versionName = AppHelpers.getPackageInfo2().versionName
                val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The long code is cut to Int so both branches yield the same type.
                    AppHelpers.getPackageInfo2().longVersionCode.toInt()
                } else {
                    @Suppress("DEPRECATION")
                    AppHelpers.getPackageInfo2().versionCode
                }
                // For example, name 2.1, code 45 and mode QA give "2.1 (45) QA"; in production the
                // text ends with a trailing space.
                Text(
                    text = "$versionName ($versionCode) $appModeText",
                    color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight),
                    fontSize = DimensionUtils.spOf(DimensionUtils.dpOf(config.title.fontSize + difSetFontSizeRatio)),
                    fontFamily = FontUtils.fontFamilyOf("regular")
                )
            }
        }
    }
}

/**
 * Toggle for the theme or for notifications, drawn by SwitchTrack. Its on state is read from the
 * system (notifications enabled, or dark theme) on each composition rather than kept locally, and
 * the thumb slides to the matching end with an animation.
 */
@Composable
fun SwitchItem(
    width: Dp = DimensionUtils.dp(12.5f),
    height: Dp = DimensionUtils.dp(7.5f),
    type: String,
    token: String,
    config: LayoutConfig?
) {
    val outsideCircleR = DimensionUtils.dp(4f)
    val insideCircleR = DimensionUtils.dp(0.5f)

    val bgColor: Color = ColorPalette.switchBackground
    val outsideCircleColor: Color = ColorPalette.switchCircleBorder

    // Read once, when first composed. For notification switches, SettingsViewModelEffect receives
    // this state together with the token.
    val isNotificationEnabled = remember {
        mutableStateOf(
            App.getContext()
                .getSystemService(NotificationManager::class.java)!!
                .areNotificationsEnabled()
        )
    }

    if (type == MenuType.SWITCH_NOTIFY.value) {
        ThemedSurface {
            SettingsViewModelEffect(isNotificationEnabled, token)
        }
    }

    val isDarkTheme = AppHelpers.isDarkTheme()
    val isOn = remember { mutableStateOf(false) }
    // Recomputed on every composition, so the switch always mirrors the source above; an unknown
    // type stays off.
    isOn.value = when (type) {
        MenuType.SWITCH_NOTIFY.value -> isNotificationEnabled.value
        MenuType.SWITCH_THEME.value -> isDarkTheme
        else -> false
    }

    // The thumb centre sits half the track height from the end. Off gives insideCircleR +
    // paddingSpace = height/2, and on gives width - paddingSpace - insideCircleR = width -
    // height/2. With the defaults, that is 3.75 and 8.75 of the same dp units.
    val paddingSpace = height / 2 - insideCircleR

    // thumb position in px for the current state
    val targetOffset = if (isOn.value) {
        with(LocalDensity.current) { (width - paddingSpace - insideCircleR).toPx() }
    } else {
        with(LocalDensity.current) { (insideCircleR + paddingSpace).toPx() }
    }
    // Animates from the previous offset to the new one whenever isOn flips, and the track reads x
    // while it moves.
    val x = animateFloatAsState(
        targetValue = targetOffset, label = ""
    )

    ThemedSurface {
        // The outer circle radius, padding, animated offset and colours all go to SwitchTrack,
        // which draws them.
        SwitchTrack(
            width,
            height,
            type,
            config,
            outsideCircleR,
            paddingSpace,
            x,
            isOn,
            bgColor,
            outsideCircleColor
        )
    }
}
