/*
 * Declares a POST that serializes a GetRateCardByKeyRequest as the body and decodes the reply into
 * GetRateCardResponse; body() is null on a non-2xx status.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface AdminRateCardMetadataKeyApi {
    @KotlinxSerializationApi
    @POST("/admin/RateCardMetadata/key")
    suspend fun postAdminRateCardMetadataKey(@Body request: GetRateCardByKeyRequest): Response<GetRateCardResponse>
}
