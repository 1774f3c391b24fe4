package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

public interface AccountsHandleApi {
  /**
   * Returns a nullable w_2<Unit>, so no body is decoded and callers must handle null.
   */
  @p_2(value = "/api/accounts/handle")
  @KotlinxSerializationApi
  public suspend fun putAccountsHandle(@a_2 request: AccountsHandlePutRequest): w_2<Unit>?
}
