package app.model

/** The push a push dialog offers: its id (pid) and its external link. */
data class ItemModel(
    val itemId: Long? = null,
    val appNumber: String? = null,
)
