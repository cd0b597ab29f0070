package app.screens

import app.di.DrawableIds

/**
 * The bottom-bar destinations. key and route are the same prefix: the route pattern is
 * "$route/{apiLink}" (or "/{external}"), and the bar matches the current pattern by key.
 */
sealed class FirstFrameEvent(val key: String, val route: String, val icon: Int, val label: String) {
    /** Home: shows the home page ("default") or a push target, under "{external}". */
    object ExternalDestination : FirstFrameEvent("home", "home", DrawableIds.nav_home, "Ana Sayfa")
    object ApiLinkDestination : FirstFrameEvent("videos", "videos", DrawableIds.nav_videos, "Video")
    object FirstApiLinkDestination : FirstFrameEvent("gallery", "gallery", DrawableIds.nav_gallery, "Galeri")
    object SecondApiLinkDestination : FirstFrameEvent("authors", "authors", DrawableIds.nav_authors, "Yazarlar")
    object ThirdApiLinkDestination : FirstFrameEvent("notifications", "notifications", DrawableIds.nav_notifications, "Bildirimler")
    object FourthApiLinkDestination : FirstFrameEvent("podcast", "podcast", DrawableIds.nav_podcast, "Podcast")
    object FifthApiLinkDestination : FirstFrameEvent("quran", "quran", DrawableIds.nav_quran, "Kuran")

    companion object {
        /** The home tab. */
        val home: FirstFrameEvent get() = ExternalDestination
        /** The tab that passes "default" as its argument (ItemClickAction). */
        val Default: FirstFrameEvent get() = ExternalDestination
        val podcast: FirstFrameEvent get() = FourthApiLinkDestination
    }
}
