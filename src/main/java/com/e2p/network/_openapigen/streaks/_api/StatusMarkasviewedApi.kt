package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2

public interface StatusMarkasviewedApi {
  /**
   * No arguments are sent, and the wrapped Unit result carries no response data.
   */
  @o_2("/services/streaks/status/markasviewed")
  @KotlinxSerializationApi
  public suspend fun postStatusMarkasviewed(): w_2<Unit>
}
