package app.data

/** A tag that data is logged and looked up under. */
data class DataTag(val id: String)
