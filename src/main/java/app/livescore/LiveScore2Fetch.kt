package app.livescore

/**
 * One refresh of the live-score-2 row: the current matches through CurrentMatchesFetcher. The
 * widget names no week, so weekId 0 (the API's current week) is asked for.
 */
suspend fun refreshMatches(viewModel: LiveScore2ViewModel) {
    CurrentMatchesFetcher(viewModel, CURRENT_WEEK_ID).fetch()
}

const val CURRENT_WEEK_ID = 0
