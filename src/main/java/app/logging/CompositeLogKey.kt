package app.logging

/** A log entry's key: the id of the tag it was logged under. */
data class CompositeLogKey(val tagId: String)
