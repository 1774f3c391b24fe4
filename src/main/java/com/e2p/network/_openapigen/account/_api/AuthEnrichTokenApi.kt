package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The call suspends, so it must run inside a coroutine or another suspend function.
 */
public interface AuthEnrichTokenApi {
  @KotlinxSerializationApi
  @o_2("/api/auth/enrichToken")
  public suspend fun postAuthEnrichToken(
    @a_2 request: AuthEnrichTokenAuthEnrichPostRequest,
  ): w_2<AuthEnrichTokenAuthEnrichResponse>
}
