/*
 * Declares a Retrofit POST to /eligibilityStatus/markIntroModalAsSeen that sends no body and
 * decodes no content, so callers read only the response status.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.POST

public interface EligibilityStatusMarkIntroModalAsSeenApi {
  /**
   * Marks the intro modal as seen.
   * @return Unit
   */
  @KotlinxSerializationApi
  @POST("/eligibilityStatus/markIntroModalAsSeen")
  public suspend fun postEligibilityStatusMarkIntroModalAsSeen(): Response<Unit>
}
