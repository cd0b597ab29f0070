package he

import com.brivotor.core.domain.model.UserCountry
import retrofit2.Response
import retrofit2.http.GET

/** The IP check host: the caller's country and city, for the GDPR region and the pray-time city. */
interface HttpService {
    @GET("country")
    suspend fun getUserCountry(): Response<UserCountry>
}
