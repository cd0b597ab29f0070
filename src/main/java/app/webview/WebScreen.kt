/*
 * Shows a URL inside a WebView as a Compose screen and keeps back and forward navigation for it.
 * The composable resolves the link to load, logs it and, when stats are on, reports a page view.
 * It then hands one set of Ref holders (history list, page index, WebView) to both
 * HistoryWebViewClient and the nav bar's WebNavAction, so clicks record pages and the nav buttons
 * replay them. canGoBack and canGoForward are Compose state written by the client, so their
 * readers recompose when they change. When stats are active, the WebView factory also configures
 * Firebase and Gemius analytics and may replace the user agent.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.constants.AdPlacementType as BrandProvider
import app.di.DefaultFilters
import app.helper.AppFlags
import app.helper.AppHelpers
import app.helper.ConfigLookup
import app.navigation.SettingsTextComposable
import app.screens.NavArgsManager
import app.ui.palette.ColorPalette
import app.theme.ThemeHolder
import app.ui.compose.LogEntry
import app.ui.compose.popupLogs
import app.ui.compose.ThemedSurface
import com.gemius.sdk.Config
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import com.gemius.sdk.internal.utils.UriUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivotor.core.App
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Dimensions
import com.brivotor.core.domain.model.Event
import com.brivotor.core.domain.model.Firebase
import com.brivotor.core.domain.model.Gemius
import com.brivotor.core.domain.model.NavBarConfig
import com.brivotor.core.domain.model.Stats
import kotlin.jvm.internal.Ref

object WebScreen {
    /**
     * These flags gate WebNavAction's steps: a back or forward request does nothing while the
     * matching flag is false.
     */
    var canGoBack by mutableStateOf(false)
    var canGoForward by mutableStateOf(false)

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun showWebPage(url: String, viewBtn: Boolean) {
        // This runs once when the screen enters composition, so both flags stay false until the
        // next page start sets them.
        remember {
            canGoBack = false
            canGoForward = false
        }
        // Ref holders let this function, the client and the nav action share one history. remember
        // keeps the holders and the list across recompositions.
        val history = remember { Ref.ObjectRef<MutableList<String>>() }
        history.element = remember { ArrayList<String>() }
        val pageIndex = remember { Ref.IntRef() }
        val webView = remember { Ref.ObjectRef<WebView?>() }
        // This holder is not remembered, so each composition starts with an empty link and
        // resolves it again.
        val link = Ref.ObjectRef<String>()
        link.element = ""

        // The resolved item's external link takes priority when present; a null item or a null
        // external link leaves the link empty.
        NavArgsManager.ResolveArg(url, null) { data: ClickItemData? ->
            data?.let {
                link.element = it.external ?: ""
            }
        }
        // Falls back to the raw url, so a url with no external link loads as given.
        if (link.element.isEmpty()) {
            link.element = url
        }
        // Keyed on the link, so the log entry is added once for each distinct link and not on
        // every recomposition.
        LaunchedEffect(link.element) { popupLogs.add(LogEntry(link.element, link.element)) }
        ThemeHolder.themeColor = ColorPalette.pageBackground
        if (AppFlags.statsActive) {
            // Reports a Firebase page view, typed as internal, for the loaded link, again once for
            // each link.
            LaunchedEffect(link.element) {
            /* --------------- Stats ---------------- */
            val stats = Stats(Firebase(event = Event()))
            stats.firebase.event?.dimensions = Dimensions(
                page_location = link.element,
                page_type = "internal"
            )
            /* ---------------** Stats ** ---------------- */
            AppHelpers.trackStatsEvent(stats, 0)
            }
        }

        val allConfigItems = App.instance.allConfigItems
        val navBarConfig = Ref.ObjectRef<NavBarConfig?>()
        // Without loaded config items no nav bar config is looked up, and the nav bar below is not
        // drawn.
        navBarConfig.element = if (allConfigItems != null) {
            ConfigLookup.findNavBarConfig(AppHelpers.getApiLinks().internalPage, allConfigItems)
        } else {
            null
        }

        // The nav bar gets a kind-0 WebNavAction bound to the same index, WebView holder and
        // history that the client updates, so its back and forward buttons move through the
        // recorded pages.
        AppHelpers.addLifecycle {
            val config = navBarConfig.element
            if (config != null) {
                SettingsTextComposable(
                    "",
                    config,
                    gNavAction = WebNavAction(pageIndex, 0, webView, history),
                )
            }
        }

        ThemedSurface(Modifier.background(ThemeHolder.themeColor)) {
            // The factory builds the WebView once, when the view is created, so the settings, the
            // client and the first load are not repeated on recomposition.
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeHolder.themeColor),
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        val webSettings = settings
                        setBackgroundColor(ThemeHolder.themeColor.toArgb())
                        // JavaScript, DOM storage, mixed content compatibility and script-opened
                        // windows are enabled for the embedded pages.
                        webSettings.javaScriptEnabled = true
                        webSettings.domStorageEnabled = true
                        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        val defaultFilters = DefaultFilters.names
                        webSettings.setSupportMultipleWindows(true)
                        webSettings.javaScriptCanOpenWindowsAutomatically = true
                        // The client is set before the first load, so that load's page start
                        // already updates the flags.
                        webViewClient = HistoryWebViewClient(pageIndex = pageIndex, history = history)
                        loadUrl(link.element)
                        // The first URL is recorded here by hand at index 0, and later pages are
                        // recorded by the client.
                        history.element.add(link.element)
                        // The WebView is published here for WebNavAction, which calls loadUrl on
                        // it when stepping through history.
                        webView.element = this
                        if (AppFlags.statsActive) {
                            // Both configs are default-constructed, so their active flags and
                            // script id come from those defaults.
                            val firebase = Firebase()
                            val gemius = Gemius()
                            /* -------------- Firebase Config --------------- */
                            val firebaseActive = firebase.isActive
                            val app = App.instance
                            if (firebaseActive) {
                                Bundle()
                                FirebaseAnalytics.getInstance(app)
                            }
                            /* -------------- ** Firebase Config ** --------------- */
                            /* -------------- Gemius Config --------------- */
                            val gemiusActive = gemius.android.isActive
                            val scriptId = gemius.android.id
                            if (gemiusActive) {
                                val appName = BrandProvider.current().name
                                // Throws if the package info has no version name.
                                val versionName: String = AppHelpers.getPackageInfo2().versionName!!
                                // Gemius setup sets the app name and version, turns SDK logging
                                // off, and turns user tracking and cookies on.
                                Config.setAppInfo(appName, versionName)
                                Config.setLoggingEnabled(false)
                                Config.setUserTrackingEnabled(true)
                                Config.enableCookies()
                                val audienceConfig = com.gemius.sdk.audience.AudienceConfig.getSingleton()
                                val hitHost = Uri.parse("https://gatr.hit.gemius.pl/")
                                // A parsed hit host becomes both the audience collector host and
                                // the cookie hit domain, and the same host is also set as hit
                                // domain afterwards in every case.
                                if (hitHost == null) {
                                    audienceConfig.hitCollectorHost = null
                                } else {
                                    UriUtils.requireHttpsScheme(hitHost)
                                    audienceConfig.hitCollectorHost = hitHost
                                    com.gemius.sdk.internal.config.Config.get().getCookieHelperConfig()
                                        .setHitDomain(hitHost.toString(), true)
                                }
                                com.gemius.sdk.internal.config.Config.get().getCookieHelperConfig()
                                    .setHitDomain("https://gatr.hit.gemius.pl/", true)
                                // The script id from the Gemius config is set on both the audience
                                // config and the event.
                                audienceConfig.scriptIdentifier = scriptId
                                val event: BaseEvent = AudienceEvent(App.instance)
                                event.setScriptIdentifier(scriptId)
                                event.setHitCollectorHost("https://gatr.hit.gemius.pl/")
                            }
                            /* -------------- ** Gemius Config ** --------------- */

                            val sp = App.instance.getSharedPreferences(
                                "sp_" + BrandProvider.current().name, Context.MODE_PRIVATE
                            )
                            // The stored preference defaults to true when it was never written.
                            // When it and the GDPR-link flag are both set, the WebView takes the
                            // SDK's user agent once the callback delivers it.
                            if (sp.getBoolean("KVKK_STATS_IS_ACTIVE", true) && AppFlags.activeGDPRLink) {
                                Config.getSdkUserAgent(App.instance) { userAgent ->
                                    webSettings.userAgentString = userAgent
                                }
                            }
                        }
                    }
                },
            )
        }
    }
}
