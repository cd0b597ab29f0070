package he

import com.brivotor.core.domain.model.AllConfigData
import com.brivotor.core.domain.model.CurrentMatches
import com.brivotor.core.domain.model.ExchangeData
import com.brivotor.core.domain.model.FirstConfigData
import com.brivotor.core.domain.model.Fixture
import com.brivotor.core.domain.model.LastPublishDate
import com.brivotor.core.domain.model.LeftMenuData
import com.brivotor.core.domain.model.LiveToken
import com.brivotor.core.domain.model.NextMatchModel
import com.brivotor.core.domain.model.ServiceData
import com.brivotor.core.domain.model.Standings
import com.brivotor.core.domain.model.TeamPlayers
import com.brivotor.core.domain.model.VideoToken
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The news API. Apart from the first config and the live-score feed, every path comes from the
 * API itself (ApiLinks, a widget's config, a page's pagination.next_url) and is passed as @Url,
 * relative to the base URL.
 */
interface ApiService {
    @GET("v2/config/first")
    suspend fun getFirstConfig(): Response<FirstConfigData>

    @GET
    suspend fun getPage(@Url path: String): Response<ServiceData>

    /** Pages that take form fields, e.g. the bookmark list posted as ids=["12","34",]. */
    @FormUrlEncoded
    @POST
    suspend fun postPage(@Url path: String, @FieldMap params: Map<String, String>): Response<ServiceData>

    @GET
    suspend fun getLeftMenu(@Url path: String): Response<LeftMenuData>

    /** The all-config answer is a JSON array of AllConfigItem. */
    @GET
    suspend fun getAllConfig(@Url path: String): Response<AllConfigData>

    @GET
    suspend fun getLastPublishDate(@Url path: String): Response<LastPublishDate>

    @GET("v2/live/token")
    suspend fun getLiveToken(): Response<LiveToken>

    @GET
    suspend fun getVideoToken(@Url path: String): Response<VideoToken>

    @GET("v2/livescore/currentmatches")
    suspend fun getCurrentMatches(@Query("weekId") weekId: Int): Response<CurrentMatches>

    @GET
    suspend fun getExchange(@Url path: String): Response<ExchangeData>

    // Live-score widgets: fixture and standings of a tournament, one match, a team's squad.
    @GET("v2/livescore/fixture/{tournamentId}")
    suspend fun getFixture(@Path("tournamentId") tournamentId: Int): Response<Fixture>

    @GET("v2/livescore/standings/{tournamentId}")
    suspend fun getStandings(@Path("tournamentId") tournamentId: Int): Response<Standings>

    @GET("v2/livescore/nextmatch/{matchId}")
    suspend fun getNextMatch(@Path("matchId") matchId: Int): Response<NextMatchModel>

    @GET("v2/livescore/players/{teamId}")
    suspend fun getTeamPlayers(@Path("teamId") teamId: Int): Response<TeamPlayers>
}
