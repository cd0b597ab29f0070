package app.constants

/**
 * The kinds of link a ClickItemData.external carries, each by its prefix ("NEWS:123"). HTTP is
 * the URL scheme itself, so the whole link is opened.
 */
enum class ExternalType(val value: String) {
    NEWS("NEWS:"),
    ALBUM("ALBUM:"),
    FOTO_HABER("FOTO_HABER:"),
    VIDEO("VIDEO:"),
    ARTICLE_SOURCE("ARTICLE_SOURCE:"),
    ARTICLE_SOURCE_DETAIL("ARTICLE_SOURCE_DETAIL:"),
    API_LINK("API_LINK:"),
    POPUP_API_LINK("POPUP_API_LINK:"),
    SEARCH("SEARCH:"),
    SEARCH_DETAIL("SEARCH_DETAIL:"),
    BOOKMARK_ARTICLE("BOOKMARK_ARTICLE:"),
    PDCATEGORY("PDCATEGORY:"),
    PODCAST("PODCAST:"),
    MP3("MP3:"),
    INTERNAL("INTERNAL:"),
    EXTERNAL("EXTERNAL:"),
    MAIL_TO("MAIL_TO:"),
    POPUP_VIDEO("POPUP_VIDEO:"),
    PAGE("PAGE:"),
    DEEP_LINK("DEEP_LINK:"),
    IMAGE("IMAGE:"),
    ERROR("ERROR:"),
    LIVE_STREAM("LIVE_STREAM:"),
    HTTP("http"),
    STORY("STORY:");

    /** The name the news pager reads the prefix by. */
    val prefix: String get() = value

    /** The file extension of this kind of link's target: ".mp3" for MP3. */
    fun extension(): String = "." + name.lowercase()
}
