package app.livescore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Launched by the exchange graphics widget on each composition: starts the graphics timer once
 * (like ExchangeViewModel.setApiPath), then ends its own coroutine.
 */
fun FetchExchangeDataJob(viewModel: ExchangeViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.startGraphicsTimer()
    cancel()
}

/** One graphics fetch at the view model's timerPath; a successful one replaces exchangeGraphics. */
suspend fun ExchangeGraphicsFetchCoroutine(viewModel: ExchangeViewModel) {
    viewModel.getExchangeGraphicsData()
}
