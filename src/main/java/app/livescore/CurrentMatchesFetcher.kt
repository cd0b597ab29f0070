/*
 * Loads the current matches for one week through the view model's repository and turns each load
 * state into the view model's UI state and match list. fetch checks the network first, then
 * collects the repository flow with Loading forced as the first state. A successful response
 * either refills currentMatches or posts an error. All state written here lives on the shared
 * LiveScore2ViewModel, and fetch keeps none of its own.
 */
package app.livescore

import app.helper.LoadState
import com.brivotor.core.domain.model.CurrentMatches
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class CurrentMatchesFetcher(
    private val viewModel: LiveScore2ViewModel,
    private val weekId: Int
) {
    suspend fun fetch() {
        if (!viewModel.networkHelper.isNetworkAvailable()) {
            viewModel.postError("İnternet Bağlantınızı Açınız")
            return
        }

        // onStart makes Loading the first state. catch only covers the upstream flow, so
        // exceptions thrown inside collect would leave fetch.
        viewModel.repository.getCurrentMatches(weekId = weekId)
            .onStart { emit(LoadState.Loading) }
            .catch { viewModel.postError("Sayfayı Yenileyiniz") }
            .collect { loadState ->
                when (loadState) {
                    is LoadState.Idle -> viewModel.setUiState(LoadState.Idle)
                    is LoadState.Loading -> viewModel.setUiState(LoadState.Loading)
                    is LoadState.Success<*> -> {
                        viewModel.message.value = null
                        // A status of false means no match was found. The message is taken from
                        // the response or the fallback text, the list is cleared, and the state
                        // still ends as Error.
                        val isMacBulunamadi = (loadState.data as CurrentMatches?)?.status == false
                        if (isMacBulunamadi) {
                            viewModel.message.value = (loadState.data as CurrentMatches).message ?: "Maç bulunamadı."
                            // matches and currentMatches are the same list, so this empties what
                            // the success branch fills.
                            viewModel.matches.clear()
                            viewModel.postError("Sayfayı Yenileyiniz")
                        } else {
                            val responseCurrentMatches = (loadState.data as CurrentMatches?)?.currentMatches
                            if (responseCurrentMatches != null) {
                                when {
                                    // An empty list is treated like a null one: the state becomes
                                    // Error, but the previous matches are kept.
                                    responseCurrentMatches.isEmpty() ->
                                        viewModel.postError("Sayfayı Yenileyiniz")
                                    else -> {
                                        // Success carries no data; the UI reads the matches from
                                        // currentMatches instead.
                                        viewModel.setUiState(LoadState.Success(null))
                                        viewModel.currentMatches.let {
                                            it.clear()
                                            it.addAll(responseCurrentMatches)
                                        }
                                    }
                                }
                            } else {
                                viewModel.postError("Sayfayı Yenileyiniz")
                            }
                        }
                    }
                    is LoadState.Error -> viewModel.postError("Sayfayı Yenileyiniz")
                }
            }

    }
}
