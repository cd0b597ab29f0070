/*
 * Loads one team's squad into Compose state. loadTeamPlayers suspends while it collects
 * requestHandler.getTeamPlayers in the caller's coroutine, so the caller's scope decides when
 * collection stops.
 */
package app.livescore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.helper.FirstFrameEvent
import app.helper.LoadState
import com.brivotor.core.domain.model.TeamPlayers
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import javax.inject.Inject

/**
 * View model bound in the DI graph (BindingModule): the team widgets' squad list.
 */
@HiltViewModel
class LiveScoreViewModel @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {

    val teamPlayers: MutableState<TeamPlayers.PlayersWidget?> = mutableStateOf(null)
    val loadState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)

    /** Loads the squad of team [teamId]; a failure keeps the list shown before. */
    suspend fun loadTeamPlayers(teamId: Int) {
        // Set before collecting, so the UI shows Loading even before the flow's first item.
        loadState.value = LoadState.Loading
        requestHandler.getTeamPlayers(teamId).collect { state ->
            when (state) {
                is LoadState.Success<*> -> {
                    // An answer with null data or status false still becomes Success, carrying the
                    // answer, but teamPlayers keeps its previous list.
                    val answer = state.data as TeamPlayers?
                    if (answer != null && answer.status != false) teamPlayers.value = answer.playersWidget
                    loadState.value = LoadState.Success(answer)
                }
                is LoadState.Error -> loadState.value = state
                else -> Unit
            }
        }
    }
}
