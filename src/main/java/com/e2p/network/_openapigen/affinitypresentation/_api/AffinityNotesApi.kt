package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * No generated file held this interface. Its one call is the one MatchesInteractionsService
 * makes; the path follows its sibling AffinityInteractionsApi and the interaction NotesApi.
 */
interface AffinityNotesApi {
    @POST("/api/affinity/notes")
    @KotlinxSerializationApi
    suspend fun postAffinityNotes(
        @Body request: AffinityNotesPostRequest,
    ): Response<AffinityNotesPostResponse>
}
