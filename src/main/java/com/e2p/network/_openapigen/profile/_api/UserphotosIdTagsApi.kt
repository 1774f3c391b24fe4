/*
 * Reads or clears the tags of one photo chosen by its id path segment. The DELETE yields only a
 * status, while the GET decodes a tags response.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface UserphotosIdTagsApi {

    @DELETE("/api/userphotos/{id}/tags")
    @KotlinxSerializationApi
    suspend fun deleteUserphotosIdTags(
        @Path("id") id: kotlin.String,
        ): Response<Unit>


    @GET("/api/userphotos/{id}/tags")
    @KotlinxSerializationApi
    suspend fun getUserphotosIdTags(
        @Path("id") id: kotlin.String,
        ): Response<UserPhotosTagsGetResponse>

}
