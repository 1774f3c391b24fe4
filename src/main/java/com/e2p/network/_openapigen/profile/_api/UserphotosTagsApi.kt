/*
 * Fetches the user photo tag collection with a parameterless GET and replaces tags with a PUT
 * body. The PUT returns only a status, so updated tags must be read back with the GET.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserphotosTagsApi {

    @GET("/api/userphotos/tags")
    @KotlinxSerializationApi
    suspend fun getUserphotosTags(
        ): Response<UserPhotosTagsGetCollectionResponse>


    @PUT("/api/userphotos/tags")
    @KotlinxSerializationApi
    suspend fun putUserphotosTags(
        @Body request: UserPhotosTagsPutRequest,
        ): Response<Unit>

}
