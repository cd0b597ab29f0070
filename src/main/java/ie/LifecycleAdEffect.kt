package ie

import android.util.Log
import app.helper.LoadState
import com.brivotor.core.domain.model.ServiceData
import he.RequestFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response

/**
 * The app's repository (the view models' "requestHandler"; callers also know it as
 * ContentRepository, LiveScoreRepository and ExchangeRepository).
 *
 * Page fetches give the page body and throw (HttpException, IOException) on failure, for the page
 * loader's catch. The other reads give Loading-free LoadState flows: Success(body) or Error(message).
 */
class LifecycleAdEffect(private val requestFactory: RequestFactory) {

    suspend fun fetch(path: String): Flow<ServiceData?>? = flow {
        emit(bodyOf(requestFactory.getPage(path)))
    }

    suspend fun fetchWithParams(path: String, params: Map<String, String>): Flow<ServiceData?>? = flow {
        emit(bodyOf(requestFactory.postPage(path, params)))
    }

    fun getFirstConfig(): Flow<LoadState> = loadStates { requestFactory.getFirstConfig() }

    /** The splash-screen link: a page answer. */
    fun getSplash(path: String): Flow<LoadState> = loadStates { requestFactory.getPage(path) }

    fun getLeftMenu(path: String): Flow<LoadState> = loadStates { requestFactory.getLeftMenu(path) }

    fun getAllConfig(path: String): Flow<LoadState> = loadStates { requestFactory.getAllConfig(path) }

    fun getLastPublishDate(path: String): Flow<LoadState> = loadStates { requestFactory.getLastPublishDate(path) }

    fun getLiveToken(): Flow<LoadState> = loadStates { requestFactory.getLiveToken() }

    fun getVideoToken(path: String): Flow<LoadState> = loadStates { requestFactory.getVideoToken(path) }

    fun getCurrentMatches(weekId: Int): Flow<LoadState> = loadStates { requestFactory.getCurrentMatches(weekId) }

    /** Exchange rates at a widget's timerApiPath. */
    fun fetchLoadStates(path: String): Flow<LoadState> = loadStates { requestFactory.getExchange(path) }

    fun getUserCountry(): Flow<LoadState> = loadStates { requestFactory.getUserCountry() }

    // Push reports: a failure is logged (unless silent) and never thrown to the caller.
    suspend fun registerToken(token: String, appName: String, platform: String, silent: Boolean = false): Boolean =
        report(silent) { requestFactory.registerToken(token, appName, platform) }

    suspend fun sendOpenedPush(token: String, appName: String, platform: String, timestamp: Long, silent: Boolean = false): Boolean =
        report(silent) { requestFactory.sendOpenedPush(token, appName, platform, timestamp) }

    suspend fun sendPushReceived(token: String, appName: String, platform: String, timestamp: Long, silent: Boolean = false): Boolean =
        report(silent) { requestFactory.sendPushReceived(token, appName, platform, timestamp) }

    suspend fun registerDevice(appRef: String, androidId: String, token: String): Boolean =
        report(false) { requestFactory.registerDevice(appRef, androidId, token) }

    suspend fun sendOpenApi(appRef: String, androidId: String, pushId: String, redirection: Long): Boolean =
        report(false) { requestFactory.sendOpenApi(appRef, androidId, pushId, redirection) }

    private fun <T> bodyOf(response: Response<T>): T? =
        if (response.isSuccessful) response.body() else throw HttpException(response)

    private fun <T> loadStates(call: suspend () -> Response<T>): Flow<LoadState> = flow<LoadState> {
        val response = call()
        if (response.isSuccessful) {
            emit(LoadState.Success(response.body()))
        } else {
            emit(LoadState.Error("HTTP ${response.code()} ${response.message()}"))
        }
    }.catch { error -> emit(LoadState.Error(error.message ?: error.toString())) }

    private suspend fun report(silent: Boolean, call: suspend () -> Response<Unit>): Boolean {
        val error: String? = try {
            val response = call()
            if (response.isSuccessful) null else "HTTP ${response.code()}"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
        if (error != null && !silent) Log.w("LifecycleAdEffect", "push report failed: $error")
        return error == null
    }

    // Live-score widgets: Success(body) or Error(message), like the other reads.
    fun getFixture(tournamentId: Int): Flow<LoadState> = loadStates { requestFactory.getFixture(tournamentId) }

    fun getStandings(tournamentId: Int): Flow<LoadState> = loadStates { requestFactory.getStandings(tournamentId) }

    fun getNextMatch(matchId: Int): Flow<LoadState> = loadStates { requestFactory.getNextMatch(matchId) }

    fun getTeamPlayers(teamId: Int): Flow<LoadState> = loadStates { requestFactory.getTeamPlayers(teamId) }
}
