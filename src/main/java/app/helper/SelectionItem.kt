package app.helper

/** One choosable entry of a selection list. */
class SelectionItem(val title: String)

/** A selection entry bound to what a tap on it does (SettingsChangeCallback kind 2). */
class SelectionItemBinding(val item: SelectionItem, val onSelect: (SelectionItem) -> Unit)
