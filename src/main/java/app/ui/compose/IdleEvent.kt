package app.ui.compose

/**
 * The value ShowMessageAction puts in App.messageState: the callback to run once the message is
 * handled, and its kind.
 */
class IdleEvent(val onComplete: () -> Unit, val kind: Int)
