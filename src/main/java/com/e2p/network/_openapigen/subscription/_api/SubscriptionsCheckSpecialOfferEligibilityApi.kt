/*
 * Retrofit POST that sends the eligibility request as its body and returns whether a special offer
 * applies.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface SubscriptionsCheckSpecialOfferEligibilityApi {
  /**
   * An HTTP error status arrives inside the Response, not as an exception.
   */
  @POST(value = "/api/subscriptions/checkSpecialOfferEligibility")
  @KotlinxSerializationApi
  public suspend fun postSubscriptionsCheckSpecialOfferEligibility(@Body
      request: SubscriptionsCheckSpecialOfferEligibilityPostRequest):
      Response<SubscriptionsCheckSpecialOfferEligibilityPostResponse>
}
