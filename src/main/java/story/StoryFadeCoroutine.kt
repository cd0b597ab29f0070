package story

/**
 * Coroutine body that snaps the story state's animatable back to zero.
 */
class StoryFadeCoroutine(
    private val storyState: StoryState,
) {
    suspend operator fun invoke() {

        // snapTo jumps straight to 0 without animating and cancels any animation running on alpha.
        storyState.alpha.snapTo(0f)

    }
}
