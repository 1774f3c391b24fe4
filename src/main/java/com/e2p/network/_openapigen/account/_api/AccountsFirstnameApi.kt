package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.p_2

public interface AccountsFirstnameApi {
  /**
   * Yields w_2 of Unit, so no response fields are decoded here.
   */
  @KotlinxSerializationApi
  @p_2("/api/accounts/firstname")
  public suspend fun putAccountsFirstname(@a_2 request: AccountsFirstNamePutRequest): w_2<Unit>
}
