package app.media

/**
 * One podcast episode of the mini-player's playlist. `external` is the episode link (the audio URL,
 * possibly behind the app's link prefix).
 */
data class PlaylistItem(
    val title: String,
    val description: String,
    val image: String,
    val external: String,
)
