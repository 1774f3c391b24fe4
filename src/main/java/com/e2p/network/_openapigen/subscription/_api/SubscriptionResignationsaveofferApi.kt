/*
 * Retrofit endpoints for the resignationsaveoffer resource: the GET decodes into
 * ResignationSaveOfferGetResponse from the billingpresentation package, while the POST uses a
 * reply type from this package.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.ResignationSaveOfferGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST



interface SubscriptionResignationsaveofferApi {
    @KotlinxSerializationApi
    @GET("/api/subscription/resignationsaveoffer")
    suspend fun getSubscriptionResignationsaveoffer(): Response<ResignationSaveOfferGetResponse>
    /**
     * This POST carries no request body; the caller gets back only the status and a
     * ResignationSaveOfferPostResponse.
     */
    @KotlinxSerializationApi
    @POST("/api/subscription/resignationsaveoffer")
    suspend fun postSubscriptionResignationsaveoffer(): Response<ResignationSaveOfferPostResponse>
}
