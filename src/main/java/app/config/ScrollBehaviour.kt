package app.config

/** How a widget scrolls its cards, as `config.widget.scrollBehaviour` names it. */
enum class ScrollBehaviour(val value: String) {
    PAGING("paging"),
}
