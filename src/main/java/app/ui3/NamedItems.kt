package app.ui3

/** A cached entry matched by its value (the web-view cache's predicates). */
interface ItemWithName {
    val value: String?
}

/** A cached entry matched by its name. */
interface NamedItem {
    val name: String?
}
