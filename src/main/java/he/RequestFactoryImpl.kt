package he

/** Hands each request to the service of its host. */
class RequestFactoryImpl(
    private val apiService: ApiService,
    private val apnsService: ApnsService,
    private val httpService: HttpService
) : RequestFactory {
    override suspend fun getFirstConfig() = apiService.getFirstConfig()
    override suspend fun getPage(path: String) = apiService.getPage(path)
    override suspend fun postPage(path: String, params: Map<String, String>) = apiService.postPage(path, params)
    override suspend fun getLeftMenu(path: String) = apiService.getLeftMenu(path)
    override suspend fun getAllConfig(path: String) = apiService.getAllConfig(path)
    override suspend fun getLastPublishDate(path: String) = apiService.getLastPublishDate(path)
    override suspend fun getLiveToken() = apiService.getLiveToken()
    override suspend fun getVideoToken(path: String) = apiService.getVideoToken(path)
    override suspend fun getCurrentMatches(weekId: Int) = apiService.getCurrentMatches(weekId)
    override suspend fun getExchange(path: String) = apiService.getExchange(path)

    override suspend fun registerToken(token: String, appName: String, platform: String) =
        apnsService.registerToken(token, appName, platform)
    override suspend fun sendOpenedPush(token: String, appName: String, platform: String, timestamp: Long) =
        apnsService.sendOpenedPush(token, appName, platform, timestamp)
    override suspend fun sendPushReceived(token: String, appName: String, platform: String, timestamp: Long) =
        apnsService.sendPushReceived(token, appName, platform, timestamp)
    override suspend fun registerDevice(appRef: String, androidId: String, token: String) =
        apnsService.registerDevice(appRef, androidId, token)
    override suspend fun sendOpenApi(appRef: String, androidId: String, pushId: String, redirection: Long) =
        apnsService.sendOpenApi(appRef, androidId, pushId, redirection)

    override suspend fun getUserCountry() = httpService.getUserCountry()

    // Live-score widgets.
    override suspend fun getFixture(tournamentId: Int) = apiService.getFixture(tournamentId)
    override suspend fun getStandings(tournamentId: Int) = apiService.getStandings(tournamentId)
    override suspend fun getNextMatch(matchId: Int) = apiService.getNextMatch(matchId)
    override suspend fun getTeamPlayers(teamId: Int) = apiService.getTeamPlayers(teamId)
}
