package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface AffinityProfileSelfcompletionApi {
  /**
   * No parameters are sent; the path alone selects what is returned.
   */
  @f_2("/api/affinity/profile/selfcompletion")
  @KotlinxSerializationApi
  suspend fun getAffinityProfileSelfcompletion(): w_2<AffinityProfileSelfCompletionResponse>
}
