package app.livescore

import app.helper.FirstFrameEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import javax.inject.Inject

/**
 * The exchange list view model of the exchange grid and the exchange info bar: the list fetch and
 * its timer of ExchangeViewModel, bound under its own name in the DI graph (BindingModule).
 */
@HiltViewModel
class ExchangeViewModel2 @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ExchangeViewModel(requestHandler, networkHelper)
