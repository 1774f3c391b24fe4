/*
 * Declares a Retrofit GET to /eligibilityStatus that suspends until the server replies and wraps
 * the decoded eligibility status in a Response.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.GET

public interface EligibilityStatusApi {
  /**
   * Get expert's eligibility status
   * @return ExpertsEligibilityStatusGetResponse
   */
  @KotlinxSerializationApi
  @GET("/eligibilityStatus")
  public suspend fun getEligibilityStatus(): Response<ExpertsEligibilityStatusGetResponse>
}
