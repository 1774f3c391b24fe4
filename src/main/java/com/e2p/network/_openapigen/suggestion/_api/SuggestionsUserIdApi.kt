/*
 * Retrofit service that fetches one user's suggestions: userId fills the GET path, and the suspend
 * call returns the raw Response, so callers must check success themselves.
 */
package com.e2p.network._openapigen.suggestion._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

internal interface SuggestionsUserIdApi {
    /**
     * Get a list of suggestions.
     *
     * @return on success [SuggestionResponse]
     */
    @GET("/services/suggestion/api/suggestions/{userId}")
    @KotlinxSerializationApi
    suspend fun getSuggestionsUserId(@Path("userId") userId: String): Response<SuggestionResponse>
}
