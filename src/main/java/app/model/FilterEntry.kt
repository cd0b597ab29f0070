package app.model

/** One value a FilterRule's condition is checked against. */
class FilterEntry(val value: Any?)
