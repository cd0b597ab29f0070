/*
 * Declares the push host's form-encoded POST calls as Retrofit suspend functions. Three calls send
 * a token, the app name and the platform, and two device calls send an app reference and an
 * Android id. Each call declares Unit as its body type, so callers read success only from the HTTP
 * status.
 */
package he

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The push host: device token registration and push open/receive reports. */
interface ApnsService {
    @FormUrlEncoded
    @POST("register")
    suspend fun registerToken(
        @Field("token") token: String,
        @Field("appName") appName: String,
        @Field("platform") platform: String
    ): Response<Unit>

    /**
     * The Long timestamp is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("opened")
    suspend fun sendOpenedPush(
        @Field("token") token: String,
        @Field("appName") appName: String,
        @Field("platform") platform: String,
        @Field("timestamp") timestamp: Long
    ): Response<Unit>

    @FormUrlEncoded
    @POST("received")
    suspend fun sendPushReceived(
        @Field("token") token: String,
        @Field("appName") appName: String,
        @Field("platform") platform: String,
        @Field("timestamp") timestamp: Long
    ): Response<Unit>

    /**
     * Posted to device/register, which is a separate path from register.
     */
    @FormUrlEncoded
    @POST("device/register")
    suspend fun registerDevice(
        @Field("appRef") appRef: String,
        @Field("androidId") androidId: String,
        @Field("token") token: String
    ): Response<Unit>

    /**
     * redirection is sent as a number.
     */
    @FormUrlEncoded
    @POST("device/open")
    suspend fun sendOpenApi(
        @Field("appRef") appRef: String,
        @Field("androidId") androidId: String,
        @Field("pushId") pushId: String,
        @Field("redirection") redirection: Long
    ): Response<Unit>
}
