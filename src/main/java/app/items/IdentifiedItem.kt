package app.items

/** An item known by its id. */
data class IdentifiedItem(val id: String)
