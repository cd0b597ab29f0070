/*
 * Builds the app's theme. Each time AppTheme composes, it fills a light and a dark AppColors
 * palette from ColorPalette entries, creates a ThemeTypography set of text styles and a Shapes
 * value, and stores each in a top-level variable that other code can read afterwards. It then
 * provides colorsState.value, the typography and the shapes through composition locals, turns off
 * the overscroll effect, and renders the caller's content inside ThemedSurface. The palette
 * actually provided is the one held in colorsState, not lightColors or darkColors directly, so a
 * palette built here reaches the UI only once it is assigned to colorsState. Because every
 * composition rebuilds these objects, the top-level variables always hold the instances from the
 * latest composition.
 */
package app.ui.theme

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.helper.DimensionUtils
import app.ui.compose.ThemedSurface
import app.ui.palette.ColorPalette

/**
 * Dark palette rebuilt on every composition of AppTheme. As a lateinit property, reading it before
 * AppTheme has composed once throws UninitializedPropertyAccessException.
 */
public lateinit var darkColors: AppColors

/**
 * Light counterpart of darkColors, with the same lifecycle: it is unset until AppTheme first
 * composes, then replaced by a fresh AppColors instance on each recomposition.
 */
public lateinit var lightColors: AppColors

/**
 * Text styles assigned by AppTheme and provided through LocalTypography. Code outside composition
 * can read this global, but only after AppTheme has run at least once.
 */
public lateinit var CurrentTypography: ThemeTypography

/**
 * Shape set assigned by AppTheme and provided through LocalShapes. Like the other lateinit globals
 * here, it must not be read before the theme composes.
 */
public lateinit var CurrentShapes: Shapes

/**
 * Compose snapshot state starting at false. Any composable that reads its value during composition
 * is recomposed when the value is set.
 */
public val darkThemeEnabled: MutableState<Boolean> = mutableStateOf(false)

/**
 * Palette that AppTheme actually provides. It starts as a default AppColors() instance and cannot
 * start from lightColors or darkColors, which stay unset until AppTheme runs. Writing a new
 * palette here invalidates AppTheme, which then rebuilds both palettes. A value stored here from
 * lightColors or darkColors therefore stays the earlier instance: after colorsState.value =
 * darkColors and the recomposition it triggers, colorsState.value !== darkColors.
 */
public val colorsState: MutableState<AppColors> = mutableStateOf(AppColors())

/**
 * The opt-in is required because LocalOverscrollConfiguration is an experimental foundation API.
 * Without it, the compiler rejects its use in the provider below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun AppTheme(content: @Composable () -> Unit) {
  // AppColors() supplies defaults and apply overwrites the listed fields, so any field not
  // assigned here keeps its constructor default. These assignments run on every composition of
  // AppTheme, including each one triggered by a colorsState change. Each run produces a new
  // object.
  lightColors = AppColors().apply {
    overscroll = ColorPalette.Overscroll
    inverseTextColor = ColorPalette.InverseText
    chipSelected = ColorPalette.ChipSelected
    dialogColor = ColorPalette.Dialog
    // Many roles share a single palette entry. fabColor, dropShadowColor, variantSurface and
    // others all take ChipSelected, so changing ColorPalette.ChipSelected recolours every one of
    // them at once in the light palette.
    fabColor = ColorPalette.ChipSelected
    hintColor = ColorPalette.Hint
    searchBarColor = ColorPalette.SearchBar
    dropShadowColor = ColorPalette.ChipSelected
    containerColor = ColorPalette.Hint
    popupColor = ColorPalette.Popup
    thumbColor = ColorPalette.Hint
    variantSurface = ColorPalette.ChipSelected
    passiveIcon = ColorPalette.Hint
    outlineColor = ColorPalette.Outline
    outlineVariant = ColorPalette.Outline
    borderColor = ColorPalette.Outline
    separatorColor = ColorPalette.Popup
    disabledText = ColorPalette.DisabledText
    disabledIcon = ColorPalette.DisabledIcon
    accentColor = ColorPalette.Accent
    accentVariant = ColorPalette.AccentVariant
    endOfCardColor = ColorPalette.Popup
    primaryText = ColorPalette.Popup
    primaryIcon = ColorPalette.Hint
    cardColor = ColorPalette.Card
    primaryButton = ColorPalette.ChipSelected
    secondaryText = ColorPalette.Hint
    selectionOfShelf = ColorPalette.ShelfSelection
    hiddenColor = ColorPalette.DisabledText
    shelfHasSelection = ColorPalette.ChipSelected
    spotlightEndTextColor = ColorPalette.SpotlightEndText
    switchButton = ColorPalette.ChipSelected
    buttonGroup = ColorPalette.ShelfSelection
    linkColor = ColorPalette.ChipSelected
    listColor = ColorPalette.ChipSelected
    listItemColor = ColorPalette.ChipSelected
    tabNoSelection = ColorPalette.Popup
    tabSelectedColor = ColorPalette.Hint
    progressStroke = ColorPalette.Popup
    altText = ColorPalette.Hint
    chipHasSelection = ColorPalette.Hint
    dragSelectedIcon = ColorPalette.Hint
    dragHandle = ColorPalette.ChipSelected
    selectDialogTitle = ColorPalette.Popup
    artistText = ColorPalette.ArtistText
    divider = ColorPalette.ChipSelected
    onSecondaryText = ColorPalette.Hint
    primaryTab = ColorPalette.PrimaryTab
    videoFormatTab = ColorPalette.Outline
    dropdownUnfocused = ColorPalette.Hint
    storageInfo = ColorPalette.ArtistText
    subTitleVariant = ColorPalette.Hint
    switchInActive = ColorPalette.SwitchInactive
    menuSecondaryIcon = ColorPalette.SearchBar
    googleTextColor = ColorPalette.Dialog
    passiveColor = ColorPalette.SpotlightEndText
    collabIcon = ColorPalette.DisabledText
    shadowColor = ColorPalette.SearchBar
    sliderInActiveColor = ColorPalette.SpotlightEndText
    checkedColor = ColorPalette.DisabledText
    splashIconBackground = ColorPalette.SearchBar
    listenedButton = ColorPalette.SpotlightEndText
    lyricsBorder = ColorPalette.LyricsBorder
    checkboxIndeterminate = ColorPalette.CheckboxIndeterminate
    controllerText = ColorPalette.ControllerText
    controllerIcon = ColorPalette.ControllerIcon
    primitiveVariantText = ColorPalette.ControllerText
    primitiveVariantIcon = ColorPalette.ControllerText
    sizeIndicatorContent = ColorPalette.ControllerIcon
    themeColorIcon = ColorPalette.ControllerText
    treeSwitchColor = ColorPalette.TreeSwitch
    largeCard = ColorPalette.LargeCard
    rectangularBottomSheet = ColorPalette.BottomSheet
    mediaCard = ColorPalette.MediaCard
    webViewText = ColorPalette.WebViewText
    colorCodeEnabled = ColorPalette.Hint
    popupForeground = ColorPalette.ChipSelected
    popupOutline = ColorPalette.PopupOutline
    cardCollapsed = ColorPalette.CardCollapsed
    playerBlurDisabled = ColorPalette.PopupOutline
    caroselTitle = ColorPalette.PopupOutline
    mediaActionColor = ColorPalette.ChipSelected
    navigationPlus = ColorPalette.Hint
    playerBackground = ColorPalette.ChipSelected
    playerTextColor = ColorPalette.Accent
    playerQueueHandle = ColorPalette.ControllerText
    playerSeekBar = ColorPalette.ControllerIcon
    playerTrackFill = ColorPalette.WebViewText
    playerTrackBackground = ColorPalette.ChipSelected
    playerQueueBackground = ColorPalette.PlayerQueueBackground
    playerSeekBarHandle = ColorPalette.ChipSelected
    miniPlayerBackground = ColorPalette.ChipSelected
    popupToolsForeground = ColorPalette.PopupToolsForeground
    defaultMediaText = ColorPalette.PopupToolsForeground
    scrollViewHeadline = ColorPalette.ChipSelected
    controllerTextChip = ColorPalette.ControllerText
    artworkEnabledState = ColorPalette.Dialog
    switchLabelColor = ColorPalette.SwitchLabel
    spotlightPadding = ColorPalette.PlayerQueueBackground
    switchTextNoSelection = ColorPalette.WebViewText
    difference = ColorPalette.ChipSelected
    playerIcon = ColorPalette.ChipSelected
    playerSecondaryText = ColorPalette.AccentVariant
    playerAccent = ColorPalette.PlayerAccent
    menuIcon = ColorPalette.ChipSelected
    pickupIcon = ColorPalette.Hint
    linkText = ColorPalette.Hint
    primaryIconBack = ColorPalette.SearchBar
    supportingTitle = ColorPalette.ChipSelected
    standardDialog = ColorPalette.ChipSelected
    textColor2 = ColorPalette.PopupToolsForeground
    buttonDisabled = ColorPalette.Hint
    navSwitchText = ColorPalette.Popup
    titleColor3 = ColorPalette.ChipSelected
    headerSwitch = ColorPalette.AccentVariant
    mediaSlot = ColorPalette.MediaSlot
    textColor = ColorPalette.Text
    tabContainerColor = ColorPalette.ChipSelected
    controllerTextAltEnd = ColorPalette.ControllerTextAltEnd
    snackbarBackground = ColorPalette.SnackbarBackground
    tabContent = ColorPalette.AccentVariant
    controllerIconChip = ColorPalette.ChipSelected
    chipForeground = ColorPalette.ChipSelected
    ytChipforeground = ColorPalette.YtChipForeground
    ytChipIcon = ColorPalette.YtChipForeground
    tabIcon = ColorPalette.ChipSelected
    artworkCardColor = ColorPalette.ArtworkCard
    artworkCardForeground = ColorPalette.YtChipForeground
    switchPressed = ColorPalette.ChipSelected
    sheetHandle = ColorPalette.Popup
    sheetBackground = ColorPalette.SheetBackground
    gradientAccent = ColorPalette.GradientAccent
    // The list holds three stops in order: start, middle, accent. The last stop is the same entry
    // as gradientAccent above, so in the light palette the gradient ends on the accent colour.
    gradientColors = listOf(ColorPalette.GradientStart, ColorPalette.GradientMiddle, ColorPalette.GradientAccent)
    presetSelectedColor = ColorPalette.Hint
    accentGradientStart = ColorPalette.WebViewText
    accentGradientEnd = ColorPalette.WebViewText
    primaryFixed = ColorPalette.Hint
    controllerTextAlt = ColorPalette.PrimaryTab
    switchActive = ColorPalette.ChipSelected
    // Start and end take the same entry, as do shimmerStart and shimmerEnd below. Anything
    // blending between such a pair sees a single colour until one side is changed.
    highlightStart = ColorPalette.Highlight
    highlightEnd = ColorPalette.Highlight
    shimmerStart = ColorPalette.Shimmer
    shimmerEnd = ColorPalette.Shimmer
    successColor = ColorPalette.Success
    // errorColor reuses CardCollapsed, the same entry as cardCollapsed above. In the light theme,
    // the two roles cannot differ without editing one of these lines.
    errorColor = ColorPalette.CardCollapsed
    warningColor = ColorPalette.Warning
    infoColor = ColorPalette.ChipSelected
    toggleTrack = ColorPalette.SwitchInactive
    toggleThumb = ColorPalette.ToggleThumb
    toggleChecked = ColorPalette.WebViewText
    toggleUnchecked = ColorPalette.SwitchInactive
    inputBorder = ColorPalette.SearchBar
    inputText = ColorPalette.Hint
    inputHint = ColorPalette.InputHint
    badgeColor = ColorPalette.Badge
    badgeText = ColorPalette.BadgeText
    titleButton = ColorPalette.Accent
    tabLayout = ColorPalette.TabLayout
    secondaryContainer = ColorPalette.SecondaryContainer
  }
  // Built the same way as lightColors, from a fresh AppColors() with defaults. Not every dark role
  // uses a Dark-suffixed entry: textColor, lyricsBorder, controllerText and others take the same
  // ColorPalette constant as in the light palette, so editing such a constant changes both themes.
  darkColors = AppColors().apply {
    overscroll = ColorPalette.Overscroll
    inverseTextColor = ColorPalette.DisabledText
    chipSelected = ColorPalette.ChipSelectedDark
    dialogColor = ColorPalette.SwitchInactive
    fabColor = ColorPalette.FabDark
    hintColor = ColorPalette.SwitchInactive
    searchBarColor = ColorPalette.ChipSelected
    dropShadowColor = ColorPalette.ChipSelectedDark
    containerColor = ColorPalette.InputHint
    popupColor = ColorPalette.FabDark
    thumbColor = ColorPalette.InputHint
    variantSurface = ColorPalette.FabDark
    passiveIcon = ColorPalette.InputHint
    outlineColor = ColorPalette.OutlineDark
    outlineVariant = ColorPalette.ChipSelectedDark
    borderColor = ColorPalette.FabDark
    separatorColor = ColorPalette.FabDark
    disabledText = ColorPalette.ChipSelected
    disabledIcon = ColorPalette.PlayerQueueBackground
    accentColor = ColorPalette.ChipSelectedDark
    accentVariant = ColorPalette.ArtworkCard
    endOfCardColor = ColorPalette.Popup
    primaryText = ColorPalette.Popup
    primaryIcon = ColorPalette.Popup
    cardColor = ColorPalette.SwitchInactive
    primaryButton = ColorPalette.ChipSelected
    secondaryText = ColorPalette.Popup
    selectionOfShelf = ColorPalette.ShelfSelectionDark
    hiddenColor = ColorPalette.FabDark
    shelfHasSelection = ColorPalette.ChipSelected
    spotlightEndTextColor = ColorPalette.SpotlightEndText
    switchButton = ColorPalette.ChipSelected
    buttonGroup = ColorPalette.PopupToolsForeground
    linkColor = ColorPalette.SpotlightEndText
    listColor = ColorPalette.ChipSelected
    listItemColor = ColorPalette.FabDark
    tabNoSelection = ColorPalette.ShelfSelectionDark
    tabSelectedColor = ColorPalette.Popup
    progressStroke = ColorPalette.PopupToolsForeground
    altText = ColorPalette.SwitchInactive
    chipHasSelection = ColorPalette.Popup
    dragSelectedIcon = ColorPalette.Popup
    dragHandle = ColorPalette.Hint
    selectDialogTitle = ColorPalette.PopupToolsForeground
    artistText = ColorPalette.Hint
    divider = ColorPalette.FabDark
    onSecondaryText = ColorPalette.Popup
    primaryTab = ColorPalette.PopupToolsForeground
    videoFormatTab = ColorPalette.ChipSelectedDark
    dropdownUnfocused = ColorPalette.SwitchInactive
    storageInfo = ColorPalette.Hint
    subTitleVariant = ColorPalette.Popup
    switchInActive = ColorPalette.InputHint
    menuSecondaryIcon = ColorPalette.SearchBar
    googleTextColor = ColorPalette.SwitchInactive
    passiveColor = ColorPalette.SpotlightEndText
    collabIcon = ColorPalette.CollabIconDark
    shadowColor = ColorPalette.SwitchInactive
    sliderInActiveColor = ColorPalette.SpotlightEndText
    checkedColor = ColorPalette.CollabIconDark
    splashIconBackground = ColorPalette.ChipSelected
    listenedButton = ColorPalette.SpotlightEndText
    lyricsBorder = ColorPalette.LyricsBorder
    checkboxIndeterminate = ColorPalette.CheckboxIndeterminate
    controllerText = ColorPalette.ControllerText
    controllerIcon = ColorPalette.ControllerIcon
    primitiveVariantText = ColorPalette.ControllerText
    primitiveVariantIcon = ColorPalette.ControllerText
    sizeIndicatorContent = ColorPalette.ControllerIcon
    themeColorIcon = ColorPalette.ControllerText
    treeSwitchColor = ColorPalette.ChipSelected
    largeCard = ColorPalette.ControllerTextAltEnd
    rectangularBottomSheet = ColorPalette.ChipSelected
    mediaCard = ColorPalette.ShelfSelectionDark
    webViewText = ColorPalette.Popup
    colorCodeEnabled = ColorPalette.SwitchInactive
    popupForeground = ColorPalette.FabDark
    popupOutline = ColorPalette.Popup
    cardCollapsed = ColorPalette.SwitchInactive
    playerBlurDisabled = ColorPalette.Popup
    caroselTitle = ColorPalette.Hint
    mediaActionColor = ColorPalette.MediaActionDark
    navigationPlus = ColorPalette.ChipSelected
    playerBackground = ColorPalette.ShelfSelectionDark
    playerTextColor = ColorPalette.PlayerTextDark
    playerQueueHandle = ColorPalette.Hint
    playerQueueBackground = ColorPalette.ChipSelected
    playerSeekBar = ColorPalette.SwitchInactive
    playerTrackFill = ColorPalette.WebViewText
    playerTrackBackground = ColorPalette.ChipSelected
    playerSeekBarHandle = ColorPalette.Hint
    miniPlayerBackground = ColorPalette.SnackbarBackground
    popupToolsForeground = ColorPalette.ChipSelected
    defaultMediaText = ColorPalette.ChipSelected
    scrollViewHeadline = ColorPalette.Hint
    controllerTextChip = ColorPalette.ShelfSelectionDark
    artworkEnabledState = ColorPalette.ChipSelected
    switchLabelColor = ColorPalette.ChipSelected
    spotlightPadding = ColorPalette.ChipSelected
    switchTextNoSelection = ColorPalette.WebViewText
    difference = ColorPalette.ChipSelected
    playerIcon = ColorPalette.MediaActionDark
    playerSecondaryText = ColorPalette.Accent
    playerAccent = ColorPalette.PlayerAccentDark
    menuIcon = ColorPalette.ChipSelectedDark
    pickupIcon = ColorPalette.InputHint
    linkText = ColorPalette.SwitchInactive
    primaryIconBack = ColorPalette.SearchBar
    supportingTitle = ColorPalette.ChipSelectedDark
    standardDialog = ColorPalette.ChipSelected
    textColor2 = ColorPalette.ChipSelected
    buttonDisabled = ColorPalette.ChipSelectedDark
    navSwitchText = ColorPalette.Popup
    titleColor3 = ColorPalette.ChipSelectedDark
    headerSwitch = ColorPalette.ChipSelected
    mediaSlot = ColorPalette.MediaSlotDark
    textColor = ColorPalette.Text
    tabContainerColor = ColorPalette.ChipSelected
    controllerTextAltEnd = ColorPalette.ControllerTextAltEnd
    snackbarBackground = ColorPalette.SnackbarBackgroundDark
    tabContent = ColorPalette.ArtworkCard
    controllerIconChip = ColorPalette.ChipSelected
    chipForeground = ColorPalette.ChipSelected
    ytChipforeground = ColorPalette.YtChipForeground
    ytChipIcon = ColorPalette.YtChipForeground
    tabIcon = ColorPalette.ChipSelected
    artworkCardColor = ColorPalette.ChipSelectedDark
    artworkCardForeground = ColorPalette.YtChipForeground
    switchPressed = ColorPalette.MediaActionDark
    sheetHandle = ColorPalette.Popup
    sheetBackground = ColorPalette.SwitchInactive
    gradientAccent = ColorPalette.GradientAccentDark
    // Unlike the light palette, the last stop here is GradientEndDark while gradientAccent is
    // GradientAccentDark. In the dark palette the gradient therefore does not end on the
    // gradientAccent colour.
    gradientColors = listOf(ColorPalette.GradientStartDark, ColorPalette.GradientMiddleDark, ColorPalette.GradientEndDark)
    presetSelectedColor = ColorPalette.Popup
    accentGradientStart = ColorPalette.WebViewText
    accentGradientEnd = ColorPalette.WebViewText
    primaryFixed = ColorPalette.ShelfSelectionDark
    controllerTextAlt = ColorPalette.Popup
    switchActive = ColorPalette.GradientMiddleDark
    highlightStart = ColorPalette.GradientMiddle
    highlightEnd = ColorPalette.GradientMiddle
    shimmerStart = ColorPalette.ShimmerDark
    shimmerEnd = ColorPalette.ShimmerDark
    successColor = ColorPalette.SuccessDark
    // The dark errorColor reuses PlayerQueueBackground, which also feeds disabledIcon in this
    // palette. A change to that entry moves both roles together.
    errorColor = ColorPalette.PlayerQueueBackground
    warningColor = ColorPalette.WarningDark
    infoColor = ColorPalette.ShelfSelectionDark
    toggleTrack = ColorPalette.SwitchInactive
    toggleThumb = ColorPalette.Hint
    toggleChecked = ColorPalette.Popup
    toggleUnchecked = ColorPalette.InputHint
    inputBorder = ColorPalette.ChipSelected
    inputText = ColorPalette.Popup
    inputHint = ColorPalette.Hint
    badgeColor = ColorPalette.Hint
    badgeText = ColorPalette.PrimaryTab
    titleButton = ColorPalette.AccentVariant
    tabLayout = ColorPalette.TabLayoutDark
    // secondaryContainer gets the same entry in both palettes, as does overscroll at the top of
    // each. These roles look the same whichever of lightColors or darkColors is placed in
    // colorsState.
    secondaryContainer = ColorPalette.SecondaryContainer
  }
  CurrentTypography = ThemeTypography(
    button = TextStyle(
      fontFamily = fontFamilyOf("bold"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(4.5F))
    ),
    body = TextStyle(
      fontFamily = fontFamilyOf("regular"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(3.0F))
    ),
    title = TextStyle(
      fontFamily = fontFamilyOf("bold"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(4.5F))
    ),
    heading = TextStyle(
      fontFamily = fontFamilyOf("regular"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(4.5F))
    ),
    footnote = TextStyle(
      fontFamily = fontFamilyOf("regular"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(3.0F))
    ),
    subHeadline = TextStyle(
      fontFamily = fontFamilyOf("regular"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(2.2F))
    ),
    caption1 = TextStyle(
      fontFamily = fontFamilyOf("bold"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(4.0F))
    ),
    headline = TextStyle(
      fontFamily = fontFamilyOf("bold"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(5.0F))
    ),
    headline1 = TextStyle(
      fontFamily = fontFamilyOf("regular"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(4.0F))
    ),
    onScrollViewTitle = TextStyle(
      fontFamily = fontFamilyOf("semiBold"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(3.5F))
    ),
    copyright = TextStyle(
      fontFamily = fontFamilyOf("semiBold"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(3.5F))
    ),
    heading1 = TextStyle(
      fontFamily = fontFamilyOf("bold"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(4.5F))
    ),
    bodySmall = TextStyle(
      fontFamily = fontFamilyOf("regular"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(2.75F))
    ),
    displaySmall = TextStyle(
      fontFamily = fontFamilyOf("regular"),
      fontSize = DimensionUtils.toSp(DimensionUtils.scaled(2.75F))
    )
  )
  // RoundedCornerShape takes its radii in the order top-start, top-end, bottom-end, bottom-start.
  // All four get 0.dp here, so the shape draws as a plain rectangle.
  CurrentShapes = Shapes(RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp))
  // ThemedSurface is composed inside the CompositionLocalProvider below and wraps content, so it
  // sees the colours, typography and shapes provided there.
  // colorsState.value is read here during composition, so assigning a new palette to colorsState
  // recomposes this provider and everything reading LocalAppColors. Providing null for
  // LocalOverscrollConfiguration removes the overscroll effect from scrollable content under this
  // theme.
  CompositionLocalProvider(
    LocalAppColors provides colorsState.value,
    LocalTypography provides CurrentTypography,
    LocalShapes provides CurrentShapes,
    LocalOverscrollConfiguration provides null
  ) {
    ThemedSurface {
      // The caller's composable runs here on each composition of this block. What it reads from
      // LocalAppColors is the colorsState.value seen when AppTheme last composed.
      content()
    }
  }
}
