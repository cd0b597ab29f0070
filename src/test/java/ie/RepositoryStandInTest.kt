package ie

import app.helper.LoadState
import app.ui.stable.HeaderInterceptor
import com.brivotor.core.domain.model.FirstConfigData
import he.ApiService
import he.ApnsService
import he.HttpService
import he.RequestFactoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.api.NewsApiStandIn

/** The repository over the app's Retrofit services, against the API stand-in. */
class RepositoryStandInTest {
    private lateinit var standIn: NewsApiStandIn
    private lateinit var repository: LifecycleAdEffect

    @Before
    fun setUp() {
        standIn = NewsApiStandIn.start()
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        fun retrofit(host: String) = Retrofit.Builder().baseUrl(standIn.url() + "/" + host + "/")
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
        repository = LifecycleAdEffect(
            RequestFactoryImpl(
                retrofit("api").create(ApiService::class.java),
                retrofit("apns").create(ApnsService::class.java),
                retrofit("ipcheck").create(HttpService::class.java)
            )
        )
    }

    @After
    fun tearDown() = standIn.close()

    @Test
    fun firstConfigThenHomePageAndItsNextPage() = runBlocking {
        // first() takes only the first emitted state, so the Success cast fails the test if
        // anything else comes first.
        val state = repository.getFirstConfig().first()
        val config = ((state as LoadState.Success<*>).data as FirstConfigData).data!!
        val home = config.apiLinks.homeScreen!!

        val first = repository.fetch(home)!!.first()!!
        assertEquals(3, first.data!!.size)
        assertEquals("$home?page=2", first.pagination!!.next_url)

        val second = repository.fetch(first.pagination!!.next_url!!)!!.first()!!
        assertEquals("NEWS:10", second.data!![0].news!![0].external)
        assertEquals("$home?page=1", second.pagination!!.previous_url)

        // The expected order NEWS:5 then NEWS:2 follows the order of the ids, not their numbers.
        val bookmarks = repository.fetchWithParams("v2/link/bookmarks", mapOf("ids" to "[\"NEWS:5\",\"NEWS:2\",]"))!!.first()!!
        assertEquals(listOf("NEWS:5", "NEWS:2"), bookmarks.data!![0].news!!.map { it.external })
    }

    @Test
    fun errorAnswerReachesTheErrorPath() = runBlocking {
        val state = repository.fetchLoadStates("v2/no-such-widget").first()
        // state.toString() is the failure message, so a mismatch shows the actual state.
        assertTrue(state.toString(), state is LoadState.Error && state.message.contains("404"))
        try {
            // fetch must throw here; if it returns, fail() ends the test.
            repository.fetch("v2/link/no-such-page")!!.first()
            fail("a 404 page must not give a body")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }
}
