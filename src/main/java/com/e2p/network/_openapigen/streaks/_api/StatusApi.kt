package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

public interface StatusApi {
  /**
   * Takes no arguments, so every call requests the same fixed streaks status path.
   */
  @f_2("/services/streaks/status")
  @KotlinxSerializationApi
  public suspend fun getStatus(): w_2<StreaksStatusGetResponse>
}
