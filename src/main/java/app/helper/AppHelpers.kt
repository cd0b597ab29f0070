/*
 * Routes a tapped item to a screen, a player or an outside app by the prefix of its external
 * string. It also holds the small services that routing relies on: stats sending, toasts, sharing,
 * bookmarks kept as a quoted-id string, WebView teardown, theme colour parsing, cell width maths
 * and interstitial pacing. Most helpers reach the app through App.instance() and read settings
 * from the preferences file named "sp_" plus the current AdPlacementType name, so that file is the
 * shared switchboard for stats consent, font size, ads and image size. handleExternalLink is the
 * hub: it rewrites the ClickItemData it gets, then navigates or calls openUrl, showToast and
 * isNetworkAvailable, and openUrl in turn feeds trackStatsEvent. Activities are started from
 * App.instance() rather than from an activity, so every launched intent carries
 * FLAG_ACTIVITY_NEW_TASK.
 */
package app.helper

import coil.compose.rememberAsyncImagePainter
import androidx.compose.ui.graphics.painter.Painter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.webkit.WebView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.database.FirebaseDatabase
import com.brivotor.core.App
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.ApiLinks
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Dimensions
import com.brivotor.core.domain.model.DimensionsGA4
import com.brivotor.core.domain.model.ErrorInfo
import com.brivotor.core.domain.model.Event
import com.brivotor.core.domain.model.Firebase
import com.brivotor.core.domain.model.FirebaseCrashlytics
import com.brivotor.core.domain.model.Interstitial
import com.brivotor.core.domain.model.Stats

import app.constants.AdPlacementType
import app.constants.ExternalType
import app.di.AppState
import app.notification.ClickCallback
import app.player.PlayerStateHolder
import com.brivotor.core.R
import toast.ToastHelper
import app.ui.compose.LogEntry
import app.ui.compose.popupLogs
import app.util.navigateWithArg
import app.ui3.SettingsMenuRegistry
import app.video.PopupVideoPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Singleton holding every helper, so callers write AppHelpers.x; the few vars below are
 * process-wide state shared by all callers.
 */
object AppHelpers {
/**
 * eventType selects which Firebase block of stats is sent: 0 is screenView, 1 is videoPlay and 2
 * is articleCompleted; any other value sends nothing.
 */
fun trackStatsEvent(stats: Stats?, eventType: Int) {
    // Same per-placement preferences file that getFontSizeSetting, isAdsActive and
    // isImageSizeActive read.
    val defaultPrefs: SharedPreferences =
        App.instance().getSharedPreferences("sp_${AdPlacementType.current().name}", Context.MODE_PRIVATE)
    // Sending is on unless KVKK_STATS_IS_ACTIVE has been stored as false, so a fresh install sends
    // stats.
    val kvkkIsActive: Boolean =
        defaultPrefs.getBoolean("KVKK_STATS_IS_ACTIVE", true)

    // Both the consent switch and a null stats stop the call before any NumberFormatter is built.
    if (!kvkkIsActive || stats == null) return
    when (eventType) {
        0 -> {//for screen_view
            val screenView = stats.firebase.screenView
            if (screenView != null) {
                // Built before the dimensions check, but nothing is sent unless dimensions exist;
                // a missing key falls back to "test".
                val firebaseManager =
                    NumberFormatter(
                        screenView.key ?: "test",
                        true,
                        stats.firebase,
                        stats.gemius
                    )
                val dimensions = screenView.dimensions
                if (dimensions != null) {
                    // Round-trips the typed dimensions through JSON so their fields can be walked
                    // by name as a JsonObject instead of reading each property.
                    val dimensionsMap =
                        Json.decodeFromString(
                            JsonObject.serializer(),
                            Json.encodeToString(DimensionsGA4.serializer(), dimensions)
                        )
                    for ((key, value) in dimensionsMap) {
                        // Only fields whose names start with lowercase "cd" (ignoreCase is false)
                        // and hold a primitive are sent; nested objects and arrays are skipped.
                        if (key.startsWith("cd", false) && value is JsonPrimitive) {
                            firebaseManager.addParam(key, value.content)
                        }
                    }
                    // screen_class and screen_name are added after the cd fields and only when
                    // non-null; send() must come last so all params are included.
                    dimensions.screenClass?.let { firebaseManager.addParam("screen_class", it) }
                    dimensions.screenName?.let { firebaseManager.addParam("screen_name", it) }
                    firebaseManager.send()
                }
            }

        }

        // Same flow as screen_view, except the manager is created only once dimensions are known
        // to exist.
        1 -> {//for play_video
            val videoPlay = stats.firebase.videoPlay
            if (videoPlay != null) {
                val dimensions = videoPlay.dimensions
                if (dimensions != null) {
                    val firebaseManager =
                        NumberFormatter(
                            stats.firebase.videoPlay?.key ?: "test",
                            true,
                            stats.firebase,
                            stats.gemius
                        )

                    val dimensionsMap =
                        Json.decodeFromString(
                            JsonObject.serializer(),
                            Json.encodeToString(DimensionsGA4.serializer(), dimensions)
                        )
                    for ((key, value) in dimensionsMap) {
                        if (key.startsWith("cd", false) && value is JsonPrimitive) {
                            firebaseManager.addParam(key, value.content)
                        }
                    }
                    dimensions.screenClass?.let { firebaseManager.addParam("screen_class", it) }
                    dimensions.screenName?.let { firebaseManager.addParam("screen_name", it) }
                    firebaseManager.send()
                }
            }
        }

        // Same flow again for the articleCompleted block.
        2 -> { //article_completed
            val articleCompleted = stats.firebase.articleCompleted
            if (articleCompleted != null) {
                val dimensions = articleCompleted.dimensions
                if (dimensions != null) {
                    val firebaseManager =
                        NumberFormatter(
                            stats.firebase.articleCompleted?.key ?: "test",
                            true,
                            stats.firebase,
                            stats.gemius
                        )
                    val dimensionsMap =
                        Json.decodeFromString(
                            JsonObject.serializer(),
                            Json.encodeToString(DimensionsGA4.serializer(), dimensions)
                        )

                    for ((key, value) in dimensionsMap) {
                        if (key.startsWith("cd", false) && value is JsonPrimitive) {
                            firebaseManager.addParam(key, value.content)
                        }
                    }
                    dimensions.screenClass?.let { firebaseManager.addParam("screen_class", it) }
                    dimensions.screenName?.let { firebaseManager.addParam("screen_name", it) }
                    firebaseManager.send()
                }
            }
        }
    }
}

/**
 * Forwards the push id and redirection to the view model together with this app's reference and
 * the device's ANDROID_ID.
 */
fun syncWithServer(pushId: String, redirection: Long, viewModel: ClickCallback) {
    viewModel.sendOpenApi(AdPlacementType.appRef(), getAndroidId(), pushId, redirection)
}

/**
 * Both texts default to empty, so a bare call shares an empty line pair unless
 * fallbackToDefaultLang pulls in the stored defaults.
 */
fun shareText(
    title: String = "",
    message: String = "",
    fallbackToDefaultLang: Boolean = false
) {
    var shareTitle = title

    var shareText = message

    // The fallback replaces both title and message, even when the caller passed its own.
    if (fallbackToDefaultLang) {
        shareTitle = defaultShareTitle
        shareText = defaultShareMessage
    }

    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        // The shared body is the title, a blank line, then the message, e.g. "Hi\n\nRead this".
        putExtra(Intent.EXTRA_TEXT, "$shareTitle\n\n$shareText")
        type = "text/plain"
    }
    // The chooser shows the same title; FLAG_ACTIVITY_NEW_TASK is needed because the chooser is
    // started from App.instance().
    val shareIntent = Intent.createChooser(sendIntent, shareTitle).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    App.instance().startActivity(shareIntent)
}

/**
 * Picks the text and background colour order for ToastHelper from the platform version,
 * ToastHelper.cancelable and the night mode.
 */
fun showToast(message: String) {
    try {
        // Context'i en başta al
        val context = App.instance()

        // Toast oluşturma işlemini direkt yapalım
        val toast = if (!ToastHelper.cancelable || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Without the cancelable mode or below Android Q, only the version decides: from O_MR1
            // the colours go in one order, below it they are swapped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                ToastHelper.makeToast(
                    context, message,
                    ContextCompat.getColor(context, R.color.defaultTextColor),
                    ContextCompat.getColor(context, R.color.normalColor),
                    Toast.LENGTH_SHORT
                )
            } else {
                ToastHelper.makeToast(
                    context, message,
                    ContextCompat.getColor(context, R.color.normalColor),
                    ContextCompat.getColor(context, R.color.defaultTextColor),
                    Toast.LENGTH_SHORT
                )
            }
        } else {
            // From Android Q with the cancelable mode, the system night flag decides instead: day
            // mode uses the O_MR1 order, night or undefined uses the swapped one.
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> ToastHelper.makeToast(
                    context, message,
                    ContextCompat.getColor(context, R.color.defaultTextColor),
                    ContextCompat.getColor(context, R.color.normalColor),
                    Toast.LENGTH_SHORT
                )

                else -> ToastHelper.makeToast(
                    context, message,
                    ContextCompat.getColor(context, R.color.normalColor),
                    ContextCompat.getColor(context, R.color.defaultTextColor),
                    Toast.LENGTH_SHORT
                )
            }
        }

        // Any failure while building or showing the styled toast falls back to a plain short toast
        // with the same message.
        toast.show()
    } catch (e: Exception) {
        Toast.makeText(App.instance(), message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Texts used by shareText when fallbackToDefaultLang is true; they stay empty until something
 * assigns them.
 */
var defaultShareTitle = ""
var defaultShareMessage = ""

/**
 * Reads the links straight from the app config each call, so a later config change is seen by the
 * next call.
 */
fun getApiLinks(): ApiLinks {
    return App.instance().appConfig.apiLinks
}

/**
 * isBookmarked is the state before the toggle: true removes the id, false appends it.
 */
fun toggleBookmark(external: String, isBookmarked: Boolean) {
    val defaultPrefs: SharedPreferences = PreferenceStore.prefs()
    // Bookmarks are stored as quoted ids each followed by a comma, e.g. "\"12\",\"34\",".
    val bookmark: String = defaultPrefs.getString("BOOKMARK_AGENDA_NEW", "")
        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    val localPrefs: SharedPreferences = PreferenceStore.prefs()
    // Removing the id from "\"12\",\"34\"," gives "\"34\","; the trailing comma is part of the
    // match, so every stored entry keeps its own comma.
    val bookmarkWithoutSeperator: String =
        bookmark.replace("\"${external}\",", "")
    // Appending to "\"34\"," gives "\"34\",\"12\",", the same form handleExternalLink later wraps
    // in brackets.
    val bookmarkWithSeperator: String =
        bookmark + "\"${external}\","
    PreferenceStore.putString(
        "BOOKMARK_AGENDA_NEW", if (isBookmarked) {
            bookmarkWithoutSeperator
        } else {
            bookmarkWithSeperator
        }, localPrefs
    )
}

/**
 * App-wide Compose state starting empty; any composable reading it recomposes when it is set.
 */
val textState: MutableState<String> = mutableStateOf("")

/**
 * Tears a WebView down in order: history and cache go first, about:blank stops the current page,
 * child views are removed, and destroy() comes last because a destroyed WebView must not be called
 * again.
 */
fun destroyWebView(webView: WebView) {
    webView.apply {
        clearHistory()
        clearCache(true)
        loadUrl("about:blank")
        removeAllViews()
        destroyDrawingCache()
        destroy()
    }

    logDebug("destroyWebView çalıştı")
}


/**
 * Maps the stored font size step to an offset around the default 3: step 3 gives 0, step 5 gives
 * 4, step 1 gives -4.
 */
fun getFontSizeOffset(): Int {
    val currentFontSize = App.instance()
        .getSharedPreferences("sp_${AdPlacementType.current().name}", Context.MODE_PRIVATE)
        .getInt("SETTINGS_FONT_SIZE", 3)
    return (currentFontSize - 3) * 2
}

/**
 * Picks registered WebViews to destroy by screenId, by screenId and index, or by url, in that
 * order of precedence.
 */
fun closeWebViews(
    url: String = "",
    result: Int = 0,
    screenId: String = "",
    index: Int = -1
) {
    // A non-empty screenId always wins over url.
    if (screenId.isNotEmpty()) {
        // index -1 means every WebView of that screen, e.g. all tabs of one settings page.
        if (index == -1) {
            // screenId'ye göre eşleşen tüm WebView'leri bul ve yok et
            val matchingWebViews = SettingsMenuRegistry.webViews.filter { it.screenId == screenId }
            // Each matching WebView is destroyed before the entries are dropped from the registry,
            // so none is left alive without a registry entry.
            matchingWebViews.forEach { wb ->
                destroyWebView(wb.webView)
            }
            // Listeden kaldır
            SettingsMenuRegistry.webViews.removeAll { it.screenId == screenId }
        } else {
            // Hem screenId hem index'e göre eşleşen WebView'leri bul
            val matchingWebViews =
                SettingsMenuRegistry.webViews.filter {
                    // With an index, only entries matching both screenId and index are closed.
                    it.screenId == screenId && it.index == index
                }
            matchingWebViews.forEach { wb ->
                destroyWebView(wb.webView)
            }
            // Listeden kaldır
            SettingsMenuRegistry.webViews.removeAll { it.screenId == screenId && it.index == index }
        }
    } else {
        // url'ye göre eşleşen WebView'yi bul
        val matchedWebViewContainer = SettingsMenuRegistry.webViews.firstOrNull { wb ->
            wb.url == url
        }

        // The url path only closes the first match; later entries with the same url stay
        // registered.
        matchedWebViewContainer?.let { wb ->
            destroyWebView(wb.webView)
            // Bulunan öğeyi güvenli bir şekilde kaldır
            SettingsMenuRegistry.webViews.remove(wb)
        }
    }
}

/**
 * Records a screen_view stats event for the url, then opens it in whatever app handles
 * ACTION_VIEW.
 */
fun openUrl(url: String) {
    try {
        // Offline, nothing is tracked or opened and the connection toast is shown instead.
        if (isNetworkAvailable()) {
            // The Stats value wraps the url in an Event dimension labelled "external"; what gets
            // sent depends on trackStatsEvent's type-0 path.
            trackStatsEvent(
                Stats(
                    Firebase(
                        event = Event(
                            dimensions = Dimensions(url, null, "external")
                        )
                    )
                ),
                eventType = 0
            )
            // NEW_TASK is needed because the intent starts from App.instance(); a url with no
            // handler throws and ends in the refresh toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            App.instance().startActivity(intent)
        } else {
            showToast("İnternet Bağlantınızı Açınız")
        }
    } catch (e: Exception) {
        showToast("Sayfayı Yenileyiniz")
    }
}

fun logDebug(log: String) {
    // The tag starts with the current time in milliseconds, so each line's tag is different and
    // filters must match on the TMD_CORE_V2 suffix.
    Log.d(System.currentTimeMillis().toString() + "::TMD_CORE_V2", log)
}

/**
 * Forwards every lifecycle event of the current LifecycleOwner to onEvent while this composable is
 * in the composition.
 */
@Composable
fun LifecycleHost(
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if the owner changes, the old observer is removed in onDispose and a new
    // one is added to the new owner.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Removing the observer when the composable leaves keeps the lifecycle from holding onto
        // it after the screen is gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

/** Installs [content] as the top bar of the screen being shown (AppState.currentScreen). */
@Composable
fun addLifecycle(content: @Composable () -> Unit) {
    // SideEffect runs after every successful composition, so each recomposition assigns content
    // again.
    androidx.compose.runtime.SideEffect { app.di.AppState.currentScreen.value = content }
}

/**
 * Dispatches on the prefix of clickItemData.external; prefixes are tested in the order written and
 * the first match wins, so a prefix listed earlier takes any link that also starts with a later
 * one.
 */
fun handleExternalLink(
    clickItemData: ClickItemData
) {
    val external = clickItemData.external
    val navController = App.instance().navController
    // A null external does nothing.
    if (external != null) {
        if (external.startsWith(ExternalType.NEWS.value, false)
            || external.startsWith(
                ExternalType.ALBUM.value,
                false
            ) || external.startsWith(
                ExternalType.FOTO_HABER.value,
                false
            ) || external.startsWith(ExternalType.VIDEO.value, false)
            || external.startsWith(
                ExternalType.ARTICLE_SOURCE.value,
                false
            )
        ) {
            // Detail types keep the full external string; a missing externalList becomes a
            // one-item list so the slider always has something to page through.
            if (clickItemData.externalList == null) {
                clickItemData.externalList = listOf(external)
            }
            navController.navigateWithArg("detail_slider", clickItemData)
        } else if (external.startsWith(ExternalType.API_LINK.value, false)) {
            // The branches that navigate with clickItemData strip their prefix first, so the
            // target screen gets only the payload.
            clickItemData.external =
                external.removePrefix(ExternalType.API_LINK.value)
            navController.navigateWithArg(
                "categories",
                clickItemData
            )
        } else if (external.startsWith(ExternalType.SEARCH.value, false)) {
            clickItemData.external =
                external.removePrefix(ExternalType.SEARCH.value)
            // The search screen always gets this fixed title, whatever the item's own title was.
            clickItemData.title = "Arama"
            navController.navigateWithArg("search", clickItemData)
        } else if (external.startsWith(ExternalType.SEARCH_DETAIL.value, false)) {
            clickItemData.external =
                external.removePrefix(ExternalType.SEARCH_DETAIL.value)
            navController.navigateWithArg(
                "search_detail",
                clickItemData
            )
        } else if (external.startsWith(ExternalType.BOOKMARK_ARTICLE.value, false)) {
            // Reads the same bookmark string that toggleBookmark writes.
            val localPrefs = App.instance()
                .getSharedPreferences("sp_${AdPlacementType.current().name}", Context.MODE_PRIVATE)
            val bookmark: String = localPrefs.getString("BOOKMARK_AGENDA_NEW", "")
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            clickItemData.external =
                external.removePrefix(ExternalType.BOOKMARK_ARTICLE.value)
            val postParamsMap: MutableMap<String, String> = mutableMapOf()
            // An empty list is sent as ";", otherwise the ids are wrapped in brackets, e.g.
            // "\"12\",\"34\"," becomes "[\"12\",\"34\",]".
            val defaultValue = if (bookmark.isEmpty()) ";" else "[${bookmark}]"
            postParamsMap["ids"] = defaultValue
            clickItemData.postParams = postParamsMap
            navController.navigateWithArg("categories", clickItemData)
        } else if (external.startsWith(ExternalType.PDCATEGORY.value, false)) {
            clickItemData.external =
                external.removePrefix(ExternalType.PDCATEGORY.value)
            navController.navigateWithArg(
                "podcastCategory",
                clickItemData
            )
        } else if (external.startsWith(ExternalType.PODCAST.value, false)) {
            clickItemData.external =
                external.removePrefix(ExternalType.PODCAST.value)
            navController.navigateWithArg(
                "podcastDetail",
                clickItemData
            )
        } else if (external.startsWith(ExternalType.MP3.value, false)) {
            // Position of this track in the item's list; a null list gives 0 and an absent track
            // gives -1.
            var index = clickItemData.externalList?.indexOf(external) ?: 0
            // Tapping the current track only sets isPlaying true; any other index, with -1 moved
            // to 0, becomes the new currentIndex.
            if (index == PlayerStateHolder.current().currentIndex) {
                PlayerStateHolder.state.value = PlayerStateHolder.current().copy(isPlaying = true)
            } else {
                if (index == -1) index = 0
                PlayerStateHolder.state.value = PlayerStateHolder.current()
                    .copy(currentIndex = index)
            }

            // setMediaList işlemini gerçekleştirme
            val mediaListModified = PlayerStateHolder.current().copy(
                playlist = ArrayList(
                    clickItemData.playList ?: emptyList()
                )
            )
            // The playlist is replaced by a copy of the item's playList (empty when null) after
            // the index update, so both changes are kept.
            PlayerStateHolder.state.value = mediaListModified
        } else if (external.startsWith(ExternalType.ARTICLE_SOURCE_DETAIL.value, false)) {
            clickItemData.external =
                external.removePrefix(ExternalType.ARTICLE_SOURCE_DETAIL.value)
            navController.navigateWithArg(
                "author_archive",
                clickItemData
            )
        } else if (external.startsWith(ExternalType.INTERNAL.value, false)) {
            // The webView route is only taken online; offline the prefix is left in place and a
            // toast is shown.
            if (isNetworkAvailable()) {
                clickItemData.external =
                    external.removePrefix(ExternalType.INTERNAL.value)
                navController.navigateWithArg("webView", clickItemData)
            } else {
                showToast("İnternet Bağlantınızı Açınız")
            }
        } else if (external.startsWith(ExternalType.EXTERNAL.value, false)) {
            // The rest of the string after the prefix is passed to openUrl, which does its own
            // network check and tracking.
            val url = external.removePrefix(ExternalType.EXTERNAL.value)
            openUrl(url)
        } else if (external.startsWith(ExternalType.MAIL_TO.value, false)) {
            // The text after the prefix is the recipient address, placed in EXTRA_EMAIL as a
            // one-item array.
            val index = external.removePrefix(ExternalType.MAIL_TO.value)

            if (isNetworkAvailable()) {
                try {
                    val i = Intent(Intent.ACTION_SEND)
                    i.data = Uri.parse("mailto:")
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_EMAIL, arrayOf(index))
                    i.putExtra(Intent.EXTRA_SUBJECT, "Konuyu Yazın")
                    i.putExtra(Intent.EXTRA_TEXT, "Mesajı Yazın")
                    i.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    App.instance().startActivity(i)
                } catch (_: Exception) {
                    showToast("Sayfayı Yenileyiniz")
                }
            } else {
                showToast("İnternet Bağlantınızı Açınız")
            }
        } else if (external.startsWith(ExternalType.POPUP_VIDEO.value, false)) {
            val videoId = external.removePrefix(ExternalType.POPUP_VIDEO.value)

            if (isNetworkAvailable()) {
                // Only the id after the prefix is passed to the popup player.
                PopupVideoPlayer.show(videoId)
            } else {
                showToast("İnternet Bağlantınızı Açınız")
            }
        } else if (external.startsWith(ExternalType.PAGE.value, false)) {
            val index = external.removePrefix(ExternalType.PAGE.value)
            // Only "settings" is recognised; any other page name is ignored.
            when (index) {
                "settings" -> {
                    navController.navigate("settings")
                }
            }
        } else if (external.startsWith(ExternalType.DEEP_LINK.value, false)) {
            val url = external.removePrefix(ExternalType.DEEP_LINK.value)
            if (isNetworkAvailable()) {
                try {
                    // The value has the form target/#media: the part before the first "/#" is the
                    // target and the part after the last "/#" names the app, e.g. "A/b/#youtube"
                    // gives "A/b" and "youtube".
                    val afterPercent = url.split("/#").first()
                    // Without any "/#" both parts are the whole string, so the else branch opens
                    // it as is.
                    val media = url.split("/#").last()
                    var intent: Intent
                    when (media) {
                        "youtube" -> {
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse(afterPercent))
                        }

                        "instagram" -> {
                            // The last path segment of the target is taken as the user name for
                            // the app's own user scheme.
                            val username = afterPercent.split("/").last()
                            intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("instagram://user?username=$username")
                            )
                        }

                        "twitter" -> {
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse(afterPercent))
                        }

                        "facebook" -> {
                            val fbProtocol =
                                "fb://facewebmodal/f?href="
                            intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(fbProtocol + afterPercent)
                            )
                        }

                        else -> {
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse(afterPercent))
                        }
                    }

                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // When no installed app handles the intent, the target falls back to openUrl,
                    // with an EXTERNAL prefix removed if it has one.
                    if (intent.resolveActivity(App.instance().packageManager) != null) {
                        App.instance().startActivity(intent)
                    } else {
                        openUrl(afterPercent.removePrefix(ExternalType.EXTERNAL.value))
                    }
                } catch (e: Exception) {
                    showToast("Sayfayı Yenileyiniz")
                }
            } else {
                showToast("İnternet Bağlantınızı Açınız")
            }
        } else if (external.startsWith(ExternalType.IMAGE.value, false)) {
            if (isNetworkAvailable()) {
                val extractedString =
                    external.removePrefix(ExternalType.IMAGE.value)
                // An empty path does nothing.
                if (extractedString.isNotEmpty()) {
                    // Encode the extracted string before using it in the NavController
                    val extracted = URLEncoder.encode(
                        extractedString,
                        StandardCharsets.UTF_8.name().toString()
                    )
                    // The path is URL-encoded first so its slashes, ? and & do not break the
                    // route's query string.
                    navController.navigate("fullImage?imgPath=$extracted")
                }
            } else {
                showToast("Resmi Büyütmek İçin İnternet Bağlantınızı Açınız!")
            }
        } else if (external.startsWith(ExternalType.ERROR.value, false)) {
            // The message after the prefix is inserted into the route as is.
            navController.navigate("error_dialog?errorMessage=${
                external.removePrefix(
                    ExternalType.ERROR.value
                )
            }")
        } else if (external.startsWith(ExternalType.LIVE_STREAM.value, false)) {
            val currentScreen = AppState.currentRoute()
            // When the player screen is already shown, a second live stream link is ignored
            // instead of stacking another player.
            if (currentScreen != "jwPlayerScreen") {
                if (isNetworkAvailable()) {
                    clickItemData.external =
                        external.removePrefix(ExternalType.LIVE_STREAM.value)
                    navController.navigateWithArg(
                        "jwPlayerScreen",
                        clickItemData
                    )
                } else {
                    showToast("İnternet Bağlantınızı Açınız")
                }
            }
        } else if (external.startsWith(ExternalType.HTTP.value, false)) {
            // Unlike EXTERNAL, the whole string including its prefix is passed on as the url.
            openUrl(external)
        } else if (external.startsWith(ExternalType.STORY.value, false)) {
            val data = clickItemData.storyParams
            if (data != null) {
                // Navigates with storyParams rather than clickItemData; a null storyParams does
                // nothing.
                navController.navigateWithArg("story", data)
            }
        }
    }
}

/** The dark or the light colour, as the theme is. */
fun themedColor(dark: String, light: String): Color = pickThemeColor(dark, light)

/**
 * Same as themedColor; both go through pickThemeColor.
 */
fun themeColor(dark: String, light: String): Color = pickThemeColor(dark, light)

/**
 * Parses both hex strings each call and returns the one for the current theme, read from
 * isDarkTheme.
 */
fun pickThemeColor(dark: String, light: String): Color {
    val currentIsDark = isDarkTheme()
    // "FF" is put in front and the last eight digits kept, so "#1A2B3C" becomes opaque FF1A2B3C
    // while "#801A2B3C" keeps its own 80 alpha; toLong then toInt lets values above 7FFFFFFF wrap
    // into the signed ARGB int Color expects.
    val parsedColorLight = Color(
        "FF".plus(
            light.removePrefix("#")
        ).takeLast(8).toLong(16).toInt()
    )
    // Both colours are parsed even though one is returned, so a non-hex dark or light string
    // throws either way.
    val parsedColorDark = Color(
        "FF".plus(
            dark.removePrefix("#")
        ).takeLast(8).toLong(16).toInt()
    )
    return if (currentIsDark) parsedColorDark else parsedColorLight
}

@SuppressLint("HardwareIds")
fun getAndroidId(): String {
    // Device id used by syncWithServer, registerPushToken and reportCrash.
    return Settings.Secure.getString(
        App.instance().contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

fun getScreenSize(): String {
    // Uses the system display metrics in physical pixels, e.g. "1080x2400".
    return "${Resources.getSystem().displayMetrics.widthPixels}x${Resources.getSystem().displayMetrics.heightPixels}"
}

/**
 * The usable width is the screen width less the widget's and image's left and right padding; it is
 * split into columnCount parts and multiplied by columnIndex.
 */
fun calculateCellWidth(config: Config, columnCount: Int, columnIndex: Int): Dp {
    val widgetPadding = config.widget.padding
    val imagePadding = config.image.padding
    val screenWidth = 1f.screenWidthDp()
    val adjustedWidth = screenWidth -
            (widgetPadding.left + widgetPadding.right + imagePadding.left + imagePadding.right).asDp()
    // With a 360dp screen and paddings adding up to 40dp, 2 columns and index 1 give 160dp;
    // imageHeight feeds a ratio in here, so 16 and 9 give the width times 9/16.
    return (adjustedWidth / columnCount) * columnIndex
}

/**
 * Starts from the cell's ratio width times the image weight and subtracts only the paddings and
 * spacers that apply to this template and layout.
 */
fun calculateRemainingWidth(config: Config): Float {
    val emptyDp = 0.dp
    val columnCount = config.widget.columnCount
    val widgetPadding = config.widget.padding
    val imagePadding = config.image.padding
    val spacer = config.cell.spacer.asDp()

    // E.g. a width of 360 and weight 0.5 give 180; a vertical, non-headline widget with 3 columns,
    // spacer 8 and widget padding 16+16 then subtracts 8*2+32 = 48, leaving 132.
    return config.cell.ratio.screenWidthDp().value * config.image.weight - (
            (if (config.widget.template.contains("headline")) widgetPadding.left.asDp()
                .value + widgetPadding.right.asDp().value else emptyDp.value) +
                (if (config.image.weight == 1f && !config.widget.template.contains("headline")) imagePadding.left.asDp().value + imagePadding.right.asDp().value else emptyDp.value) +
                (if (config.widget.type == "vertical") (if (columnCount > 1) spacer.value * (columnCount - 1) + (widgetPadding.left.asDp().value + widgetPadding.right.asDp().value) else emptyDp.value) else emptyDp.value))
}

/**
 * Same key and default 3 as getFontSizeOffset.
 */
fun getFontSizeSetting(): Int {
    val defaultPrefs: SharedPreferences = App.instance()
        .getSharedPreferences("sp_${AdPlacementType.current().name}", Context.MODE_PRIVATE)
    return defaultPrefs.getInt("SETTINGS_FONT_SIZE", 3)
}

fun isDarkTheme(): Boolean {
    val staticTheme = App.themeState().value
    // Only the exact value "Dark" gives true; "Light" and any other value give false.
    return when (staticTheme) {
        // App is in Dark Theme
        "Dark" -> true
        "Light" -> false
        else -> false
    }
}

fun getPackageInfo2(): PackageInfo {
    // From API 33 the flags overload is used; older versions take the plain int flags, and both
    // ask for no extra data.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        App.instance().packageManager.getPackageInfo(
            App.instance().packageName,
            PackageManager.PackageInfoFlags.of(0)
        )
    } else {
        App.instance().packageManager.getPackageInfo(
            App.instance().packageName, 0
        )
    }

}

@SuppressLint("NewApi")
fun isNetworkAvailable(): Boolean {
    val connectivityManager =
        App.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // True whenever some active network exists; it does not test that the network reaches the
    // internet.
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null
}

fun isPipModeActive(): Boolean {
    // No video settings counts as PiP off.
    return App.instance().appConfig.settings.video?.isActivePipMode
        ?: false
}

fun isAdsActive(): Boolean {
    val defaultPrefs: SharedPreferences = App.instance()
        .getSharedPreferences("sp_${AdPlacementType.current().name}", Context.MODE_PRIVATE)
    // Ads default to on until the setting is stored as false.
    return defaultPrefs.getBoolean(
        "SETTINGS_ADS_IS_ACTIVE",
        true
    )
}

fun isImageSizeActive(): Boolean {
    val defaultPrefs: SharedPreferences = App.instance()
        .getSharedPreferences("sp_${AdPlacementType.current().name}", Context.MODE_PRIVATE)
    // The image-size overlay defaults to off.
    return defaultPrefs.getBoolean("SETTINGS_IMAGE_SIZE_IS_ACTIVE", false)
}

@SuppressLint("RememberReturnType")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberDatePickerState(
    initialMinDate: Long,
    disableFutureDates: Boolean = false
): DatePickerState {
    // Allows a day only when its millis are at or after initialMinDate and, with
    // disableFutureDates, at or before the time of the check, so today stays selectable.
    return androidx.compose.material3.rememberDatePickerState(
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis >= initialMinDate &&
                        (!disableFutureDates || utcTimeMillis <= System.currentTimeMillis())
            }
        }
    )
}

/**
 * Adds an entry to popupLogs; index and type appear in the text, and adUnit is in the text and
 * also passed as the entry's second field.
 */
fun addAdLog(index: Int, adUnit: String, type: String) {
    popupLogs.add(
        LogEntry(
            " ** REKLAM YÜKLENDİ **\nTip = $type - Yükseklik = $index \nUrl = $adUnit",
            adUnit
        )
    )
}

/**
 * Writes msg to the Realtime Database when crash reporting is on, skipping empty messages and
 * those that contain the offline toast text.
 */
fun reportCrash(msg: String) {
    // With the flag off nothing is written.
    if (!AppFlags.crashReportEnabled) {
        return
    }
    try {
        if (msg.isNotEmpty() && !msg.contains("İnternet Bağlantınızı Açınız", false)) {
            // The first and second ErrorInfo fields are fixed; only msg changes between reports.
            val extraKeysAndValues = ErrorInfo(
                "navigateWithArg destroyed - navhost",
                0,
                msg
            )
            val firebaseCrash = FirebaseDatabase.getInstance().reference.child("android-70303")
            val androidId = getAndroidId()
            val formattedTime = DateFormats.timeFormat.format(DateFormats.now())
            // Reports are grouped by date, then keyed by device id plus time, so two reports from
            // one device in the same formatted time write to one node and the later setValue
            // replaces the earlier.
            val fmcTokenTimeValue = "$androidId $formattedTime"
            val formattedDateTime = DateFormats.dateFormat.format(DateFormats.now())
            firebaseCrash.child(formattedDateTime).child(fmcTokenTimeValue)
                .setValue(FirebaseCrashlytics(extraKeysAndValues))
        }
    } catch (e: Exception) {
        // A failed write only prints the stack trace; the caller never sees it.
        e.printStackTrace()
    }
}


/**
 * Every call while ads are on counts towards the frequency, even when failOver is true or the url
 * is missing.
 */
fun showInterstitial(
    failOver: Boolean, interstitial: Interstitial?
) {
    if (isAdsActive()) {
        AppState.interstitialCounter += 1
        // E.g. with a frequency of 3, the first two calls only count and the third opens the url,
        // provided failOver is false and a url exists.
        if (AppState.interstitialCounter >= AppFlags.interstitialFrequency && !failOver && interstitial?.url != null) {
            // The tab opens on the main dispatcher, so the counter is only reset once this
            // coroutine runs.
            CoroutineScope(Dispatchers.Main).launch {
                // 1-Fail-Over URL Açılımı.
                logDebug("showInterstitial METHOD INSIDE: $failOver ---> ${interstitial.url}")
                val uri = Uri.parse(interstitial.url.android)
                val customTabsIntent = CustomTabsIntent.Builder().build()
                // NEW_TASK is needed because the custom tab is launched from App.instance().
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    customTabsIntent.launchUrl(
                        App.instance(),
                        uri
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The counter resets after the launch attempt even when the launch threw, so a
                // failed open still starts a new count.
                AppState.interstitialCounter = 0
            }
        }
    }
}

fun registerPushToken(token: String, viewModel: ClickCallback) {
    // Sends the token with this app's reference and the device's ANDROID_ID.
    viewModel.registerToken(AdPlacementType.appRef(), getAndroidId(), token)
}

/** The image at [url], loaded as a painter for drawer and menu icons. */
@Composable
fun painter(url: String?): Painter = rememberAsyncImagePainter(url)

/**
 * Same painter as painter(url); both must be called inside a composition because they remember the
 * image request.
 */
@Composable
fun imagePainter(url: String?): Painter = painter(url)

// Article blocks (articles branch): image sizes and the image-size overlay setting.

/** Height of an image of ratio [width]x[height] across the widget: the width left after the widget and image padding. */
fun imageHeight(config: Config, width: Int, height: Int): Dp = calculateCellWidth(config, width, height)

/** Width (dp) an image gets across the widget, after the widget and image padding. */
fun imageWidth(config: Config): Float = calculateCellWidth(config, 1, 1).value

/** Width (dp) the detail image's size overlay reports. */
fun overlayConfig(config: Config): Float = imageWidth(config)

/** The detail image's size overlay follows the image-size setting. */
fun isImageOverlayEnabled(): Boolean = isImageSizeActive()

// City picker of the info bars: the picked city's name, kept beside its id (WEATHER_CITY_ID).
fun updateCityName(name: String) {
    // Stored under WEATHER_CITY_NAME in the file returned by PreferenceStore.preferences().
    PreferenceStore.putString("WEATHER_CITY_NAME", name, PreferenceStore.preferences())
}

/** Settings popup pages: runs [onClose] as a popup closes (HideMenuItemAction); [index], [flags] and [extra] carry no data here. */
fun handlePopup(index: Int, flags: Int, onClose: () -> Unit, extra: Any?) {
    // onClose runs at once on the calling thread; nothing else is done.
    onClose()
}
}
