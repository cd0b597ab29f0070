package app.ui.compose

/** What kind of link a content page was opened from. */
enum class LinkType {
    CATEGORY,
    HOME,
    MENU_PAGER,
    COLUMNIST_DETAIL,
}
