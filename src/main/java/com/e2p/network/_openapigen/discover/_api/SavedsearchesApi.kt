package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.b_2
import rv.f_2
import rv.o_2
import rv.p_2
import rv.t_2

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
    @b_2("/api/savedsearches")
    suspend fun deleteSavedsearches(@t_2("savedSearchId") savedSearchId: Int? = null): w_2<Unit>

    /**
     * API to allow users to get all their saved searches
     *
     * @param maxResults The maximum number of results to return
     */
    @KotlinxSerializationApi
    @f_2("/api/savedsearches")
    suspend fun getSavedsearches(@t_2("MaxResults") maxResults: Int? = null): w_2<CollectionResponseOfGetAllResponse>

    /**
     * API to allow users to save a specific search
     */
    @KotlinxSerializationApi
    @o_2("/api/savedsearches")
    suspend fun postSavedsearches(@a_2 body: SavedSearchesV2PostRequest): w_2<Unit>

    /**
     * API to allow users to update a saved search
     *
     * @param savedSearchId The id of the saved search to update
     */
    @KotlinxSerializationApi
    @p_2("/api/savedsearches")
    suspend fun putSavedsearches(
        @t_2("savedSearchId") savedSearchId: Int? = null,
        @a_2 body: SavedSearchesV2PostRequest,
    ): w_2<Unit>
}
