/*
 * Declares a POST that sends a GetRateCardByTypeRequest body and decodes the reply as
 * GetRateCardByTypeResponse; being suspend, it must be called from a coroutine.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface AdminRateCardMetadataTypeApi {
    @KotlinxSerializationApi
    @POST("/admin/RateCardMetadata/type")
    suspend fun postAdminRateCardMetadataType(@Body request: GetRateCardByTypeRequest): Response<GetRateCardByTypeResponse>
}
