package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * API Interface for EepresentationMatchesGroupbysection operations.
 *
 */
interface EepresentationMatchesGroupbysectionApi {
  /**
   * POST /api/eepresentation/matches/groupbysection
   */
  @o_2("/api/eepresentation/matches/groupbysection")
  @KotlinxSerializationApi
  suspend fun postEepresentationMatchesGroupbysection(@a_2 request: MatchesBySectionGroupPostRequest):
      w_2<MatchesBySectionGroupPostResponse>
}
