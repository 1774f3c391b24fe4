/*
 * Declares a POST that sends a PreviewInterstitialRequest as the serialized request body to the
 * admin interstitial metadata path, returning no typed body.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface AdminInterstitialMetadataApi {
    @KotlinxSerializationApi
    @POST("/admin/InterstitialMetadata")
    suspend fun postAdminInterstitialMetadata(@Body request: PreviewInterstitialRequest): Response<Unit>
}
