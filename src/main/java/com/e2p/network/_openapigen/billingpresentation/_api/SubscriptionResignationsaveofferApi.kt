/*
 * Declares a Retrofit interface for one path, with a suspending POST and GET that each return the
 * raw Response wrapper, so callers can check the status before reading the typed body.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.POST

public interface SubscriptionResignationsaveofferApi {
  @KotlinxSerializationApi
  @POST("/api/subscription/resignationsaveoffer")
  public suspend fun postSubscriptionResignationsaveoffer():
      Response<ResignationSaveOfferPostResponse>

  @KotlinxSerializationApi
  @GET("/api/subscription/resignationsaveoffer")
  public suspend fun getSubscriptionResignationsaveoffer():
      Response<ResignationSaveOfferGetResponse>
}
