package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

public interface AccountsPasswordApi {
  /**
   * Same shape as the handle call: nullable w_2<Unit>, so callers must check for null.
   */
  @p_2(value = "/api/accounts/password")
  @KotlinxSerializationApi
  public suspend fun putAccountsPassword(@a_2 request: AccountsPasswordPutRequest): w_2<Unit>?
}
