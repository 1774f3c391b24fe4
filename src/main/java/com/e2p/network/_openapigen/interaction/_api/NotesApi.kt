package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import response.ApiResponse
import http.ActionDispatcher
import http.Delete
import http.Post
import http.Query

/**
 * Both calls suspend and wrap the outcome in ApiResponse. Deletion names the other user through
 * the OtherUserId query parameter.
 */
interface NotesApi {

    /**
     * @param request Set of options for post notes.
     */
    @Post("/api/notes")
    @KotlinxSerializationApi
    suspend fun postNotes(
        @ActionDispatcher request: NotesPostRequest
    ): ApiResponse<NotesPostResponse>

    /**
     * @param otherUserId Id of the other user.
     */
    @Delete("/api/notes")
    @KotlinxSerializationApi
    suspend fun deleteNotes(
        @Query("OtherUserId") otherUserId: String? = null
    ): ApiResponse<Unit>
}
