/*
 * Declares a Retrofit suspend call that posts a TypingIndicatorRequest body to the typing
 * indicator path and returns a Response<Unit>, leaving status checks to callers.
 */
package com.e2p.network._openapigen.clickeventtracking._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface UserActivityEventsTypingIndicatorApi {
    /**
     * Posts a typing indication
     */
    @KotlinxSerializationApi
    @POST("/api/userActivityEvents/typingIndicator")
    public suspend fun postUserActivityEventsTypingIndicator(@Body request: TypingIndicatorRequest): Response<Unit>
}
