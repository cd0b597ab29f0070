package app.story

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.screens.NavArgsManager
import com.brivotor.core.App
import com.brivotor.core.domain.model.StoryScreenParams
import story.StoryPrefs
import story.StoryScreenLambda
import story.StoryState

/**
 * The "story/{argName}" route: the StoryScreenParams stored under [argName] opens the story viewer;
 * its exit pops the route.
 */
@Composable
fun StoryScreen(argName: String) {
    NavArgsManager.ResolveArg<StoryScreenParams>(argName) { params ->
        if (params == null) return@ResolveArg
        val storyPrefs = remember { StoryPrefs() }
        val storyState = remember { StoryState { App.instance().navController.popBackStack() } }
        StoryScreenLambda(params, storyState, storyPrefs, 0)()
    }
}
