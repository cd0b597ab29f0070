package app.helper

/** Whether a widget's view model is fetching (Loading) or showing what it has (Idle). */
sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
}
