package app.ui3

/** A cached item found by its key (ItemMatchPredicate). */
interface ItemWithName {
    val value: String?
}

/** A cached item found by its name (FallbackItemMatchPredicate). */
interface NamedItem {
    val name: String?
}
