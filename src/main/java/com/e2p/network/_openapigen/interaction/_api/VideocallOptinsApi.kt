package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query



/**
 * All three calls share one path and differ only in their annotations. Both filters on the getter
 * default to null, so it can be called with no arguments at all.
 */
interface VideocallOptinsApi {
    /**
     * Deletes the video call opt-in.
     *
     * @return [Response]<[Unit]?>
     */
    @KotlinxSerializationApi
    @DELETE("/api/videocallOptins")
    suspend fun deleteVideocallOptins(): Response<Unit?>

    /**
     * Gets video call opt-ins, optionally filtered by user ids and limited in count.
     *
     * @param userId  (optional)
     * @param maxResults  (optional)
     * @return [Response]<[VideoCallOptinsGetResponse]?>
     */
    @KotlinxSerializationApi
    @GET("/api/videocallOptins")
    suspend fun getVideocallOptins(@Query("UserId") userId: List<kotlin.String>? = null, @Query("MaxResults") maxResults: kotlin.Int? = null): Response<VideoCallOptinsGetResponse?>

    /**
     * Posts a video call opt-in.
     *
     * @return [Response]<[Unit]?>
     */
    @KotlinxSerializationApi
    @POST("/api/videocallOptins")
    suspend fun postVideocallOptins(@Body request: VideoCallOptinsPostRequest): Response<Unit?>

}
