package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both calls suspend and wrap the outcome in Response. Deletion names the other user through
 * the OtherUserId query parameter.
 */
interface NotesApi {

    /**
     * @param request Set of options for post notes.
     */
    @POST("/api/notes")
    @KotlinxSerializationApi
    suspend fun postNotes(
        @Body request: NotesPostRequest
    ): Response<NotesPostResponse>

    /**
     * @param otherUserId Id of the other user.
     */
    @DELETE("/api/notes")
    @KotlinxSerializationApi
    suspend fun deleteNotes(
        @Query("OtherUserId") otherUserId: String? = null
    ): Response<Unit>
}
