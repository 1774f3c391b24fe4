/*
 * Sends a CommunityBulkAssignRequest as the serialized POST body to Community/assign; success
 * carries no payload, so callers check only the Response status.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface V1ApiCommunityAssignApi {

    @KotlinxSerializationApi
    @POST("/services/socialplaybook/v1/api/Community/assign")
    public suspend fun postV1ApiCommunityAssign(
        @Body request: CommunityBulkAssignRequest,
    ): Response<Unit>
}
