/*
 * Declares a parameterless GET for rate card type options, decoded as
 * GetRateCardTypeOptionsResponse; the caller should check the status before reading body().
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface AdminRateCardMetadataOptionsApi {
    @KotlinxSerializationApi
    @GET("/admin/RateCardMetadata/options")
    suspend fun getAdminRateCardMetadataOptions(): Response<GetRateCardTypeOptionsResponse>
}
