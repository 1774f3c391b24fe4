/*
 * Retrofit service that fetches suggestions for one content item of one user: userId and
 * contentReferenceId fill their matching path placeholders, and the suspend call returns the raw
 * Response, whose body on success is a SuggestionResult.
 */
package com.e2p.network._openapigen.suggestion._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

internal interface SuggestionsUserIdContentReferenceIdApi {
    /**
     * Get suggestions for given content of given user.
     *
     * @return on success [SuggestionResult]
     */
    @GET("/services/suggestion/api/suggestions/{userId}/{contentReferenceId}")
    @KotlinxSerializationApi
    suspend fun getSuggestionsUserIdContentReferenceId(
        @Path("userId") userId: String,
        @Path("contentReferenceId") contentReferenceId: String
    ): Response<SuggestionResult>
}
