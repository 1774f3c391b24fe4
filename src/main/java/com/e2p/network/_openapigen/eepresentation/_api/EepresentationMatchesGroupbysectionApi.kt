package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



/**
 * API Interface for EepresentationMatchesGroupbysection operations.
 *
 */
interface EepresentationMatchesGroupbysectionApi {
  /**
   * POST /api/eepresentation/matches/groupbysection
   */
  @POST("/api/eepresentation/matches/groupbysection")
  @KotlinxSerializationApi
  suspend fun postEepresentationMatchesGroupbysection(@Body request: MatchesBySectionGroupPostRequest):
      Response<MatchesBySectionGroupPostResponse>
}
