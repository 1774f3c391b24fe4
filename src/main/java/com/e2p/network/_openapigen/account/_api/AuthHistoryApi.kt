package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface AuthHistoryApi {

  /**
   * maxResults defaults to null, so getAuthHistory() can be called without arguments.
   */
  @KotlinxSerializationApi
  @f_2("/api/authHistory")
  suspend fun getAuthHistory(
    @t_2("MaxResults") maxResults: Int? = null
  ): w_2<AuthHistoryGetResponse>
}
