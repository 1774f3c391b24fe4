/*
 * Declares a Retrofit suspending GET on /api/notes/status that returns the raw Response, so
 * callers can check the HTTP status.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface NotesStatusApi {
    @GET("/api/notes/status")
    @KotlinxSerializationApi
    suspend fun getNotesStatus(): Response<GetNotesStatusResponse>
}
