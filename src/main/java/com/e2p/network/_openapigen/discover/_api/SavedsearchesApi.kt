package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query



/**
 * All four calls share the path /api/savedsearches, so the targeted saved search is chosen by the
 * savedSearchId argument rather than the path. Delete and put both let that id default to null.
 * Put reuses the post request body type.
 */
interface SavedsearchesApi {
    /**
     * API to allow users to delete a specific saved search
     *
     * @param savedSearchId The id of the saved search to delete
     */
    @KotlinxSerializationApi
    @DELETE("/api/savedsearches")
    suspend fun deleteSavedsearches(@Query("savedSearchId") savedSearchId: Int? = null): Response<Unit>

    /**
     * API to allow users to get all their saved searches
     *
     * @param maxResults The maximum number of results to return
     */
    @KotlinxSerializationApi
    @GET("/api/savedsearches")
    suspend fun getSavedsearches(@Query("MaxResults") maxResults: Int? = null): Response<CollectionResponseOfGetAllResponse>

    /**
     * API to allow users to save a specific search
     */
    @KotlinxSerializationApi
    @POST("/api/savedsearches")
    suspend fun postSavedsearches(@Body body: SavedSearchesV2PostRequest): Response<Unit>

    /**
     * API to allow users to update a saved search
     *
     * @param savedSearchId The id of the saved search to update
     */
    @KotlinxSerializationApi
    @PUT("/api/savedsearches")
    suspend fun putSavedsearches(
        @Query("savedSearchId") savedSearchId: Int? = null,
        @Body body: SavedSearchesV2PostRequest,
    ): Response<Unit>
}
