package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

public interface SearchStackApi {
  /**
   * The request has no default; every call must supply one.
   */
  @KotlinxSerializationApi
  @o_2("/api/search/stack")
  public suspend fun postSearchStack(@a_2 request: StackSearchPostRequest):
      w_2<StackSearchPostResponse>
}
