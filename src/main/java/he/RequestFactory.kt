package he

import com.brivotor.core.domain.model.AllConfigData
import com.brivotor.core.domain.model.CurrentMatches
import com.brivotor.core.domain.model.ExchangeData
import com.brivotor.core.domain.model.FirstConfigData
import com.brivotor.core.domain.model.LastPublishDate
import com.brivotor.core.domain.model.LeftMenuData
import com.brivotor.core.domain.model.LiveToken
import com.brivotor.core.domain.model.ServiceData
import com.brivotor.core.domain.model.UserCountry
import com.brivotor.core.domain.model.VideoToken
import com.brivotor.core.domain.model.Fixture
import com.brivotor.core.domain.model.NextMatchModel
import com.brivotor.core.domain.model.Standings
import com.brivotor.core.domain.model.TeamPlayers
import retrofit2.Response

/** One front for the three hosts (news API, push, IP check) the repository talks to. */
interface RequestFactory {
    suspend fun getFirstConfig(): Response<FirstConfigData>
    suspend fun getPage(path: String): Response<ServiceData>
    suspend fun postPage(path: String, params: Map<String, String>): Response<ServiceData>
    suspend fun getLeftMenu(path: String): Response<LeftMenuData>
    suspend fun getAllConfig(path: String): Response<AllConfigData>
    suspend fun getLastPublishDate(path: String): Response<LastPublishDate>
    suspend fun getLiveToken(): Response<LiveToken>
    suspend fun getVideoToken(path: String): Response<VideoToken>
    suspend fun getCurrentMatches(weekId: Int): Response<CurrentMatches>
    suspend fun getExchange(path: String): Response<ExchangeData>

    suspend fun registerToken(token: String, appName: String, platform: String): Response<Unit>
    suspend fun sendOpenedPush(token: String, appName: String, platform: String, timestamp: Long): Response<Unit>
    suspend fun sendPushReceived(token: String, appName: String, platform: String, timestamp: Long): Response<Unit>
    suspend fun registerDevice(appRef: String, androidId: String, token: String): Response<Unit>
    suspend fun sendOpenApi(appRef: String, androidId: String, pushId: String, redirection: Long): Response<Unit>

    suspend fun getUserCountry(): Response<UserCountry>

    // Live-score widgets.
    suspend fun getFixture(tournamentId: Int): Response<Fixture>
    suspend fun getStandings(tournamentId: Int): Response<Standings>
    suspend fun getNextMatch(matchId: Int): Response<NextMatchModel>
    suspend fun getTeamPlayers(teamId: Int): Response<TeamPlayers>
}
