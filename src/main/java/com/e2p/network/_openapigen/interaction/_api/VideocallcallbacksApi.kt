/*
 * A Retrofit interface that sends a video call room status callback to /api/videocallcallbacks as
 * a multipart form, one part per callback field.
 */
package com.e2p.network._openapigen.interaction._api


import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part



/**
 * Each argument is a caller-built RequestBody that defaults to null, and Retrofit leaves a null
 * part out of the form. Because the function suspends and returns Response, HTTP error statuses do
 * not throw, so callers must check the response for success themselves.
 */
interface VideocallcallbacksApi {
    /**
     * Posts a video call room status callback; every field is sent as an optional part.
     *
     * @return [Response]<[Unit]?>
     */
    @KotlinxSerializationApi
    @Multipart
    @POST("/api/videocallcallbacks")
    suspend fun postVideocallcallbacks(@Part("RoomName") roomName: RequestBody? = null, @Part("RoomSid") roomSid: RequestBody? = null, @Part("StatusCallbackEvent") statusCallbackEvent: RequestBody? = null, @Part("Timestamp") timestamp: RequestBody? = null, @Part("ParticipantSid") participantSid: RequestBody? = null, @Part("ParticipantDuration") participantDuration: RequestBody? = null, @Part("ParticipantIdentity") participantIdentity: RequestBody? = null, @Part("RoomDuration") roomDuration: RequestBody? = null): Response<Unit?>

}
