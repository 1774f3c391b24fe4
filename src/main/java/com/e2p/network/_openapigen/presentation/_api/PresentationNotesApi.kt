/*
 * Declares two calls on one notes path: a POST that sends a request body and a GET that reads
 * notes, optionally capped by MaxResults.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface PresentationNotesApi {
  /**
   * The request object is serialized into the body by the Retrofit converter and cannot be null.
   */
  @POST(value = "/api/presentation/notes")
  @KotlinxSerializationApi
  public suspend fun postPresentationNotes(@Body request: NotesPresentationPostRequest):
      Response<NotesPresentationPostResponse>

  @GET(value = "/api/presentation/notes")
  @KotlinxSerializationApi
  public suspend fun getPresentationNotes(@Query(value = "MaxResults") maxResults: Int? = null):
      Response<NotesPresentationGetResponse>
}
