package app.constants

/** The kinds of settings row (MenuItem.type), by the type name the menu link gives them. */
enum class MenuType(val value: String) {
    SWITCH_THEME("switchTheme"),
    SWITCH_NOTIFY("switchNotify"),
    CONTACT_US("contactUs"),
    STATIC("static"),
    FONT_SIZE("fontSize"),
    VERSION("version");
}
