/*
 * Declares one Retrofit GET on /api/presentation/voicemails that returns a collection response of
 * voicemail items.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PresentationVoicemailsApi {
    /**
     * A null maxResults sends no MaxResults parameter.
     */
    @GET("/api/presentation/voicemails")
    @KotlinxSerializationApi
    suspend fun getPresentationVoicemails(
        @Query("MaxResults") maxResults: Int? = null
    ): Response<CollectionResponseOfVoicemailsPresentationGetResponseItem>
}
