package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import nv.w_2
import rv.o_2

interface AffinityProfileSubmitApi {
  /**
   * No body is sent, and the result wraps Unit, so success carries no data.
   */
  @o_2("/api/affinity/profile/submit")
  @KotlinxSerializationApi
  suspend fun postAffinityProfileSubmit(): w_2<Unit>
}
