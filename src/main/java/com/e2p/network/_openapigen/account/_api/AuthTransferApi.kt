package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.ApiResponse
import rv.ActionDispatcher
import rv.Post

public interface AuthTransferApi {
  @Post(value = "/api/auth/transfer")
  @KotlinxSerializationApi
  public suspend
      /**
       * The result is nullable, so callers must handle a null return as well as a null token.
       */
      fun postAuthTransfer(@ActionDispatcher request: AuthTokenTransferPostRequest):
      ApiResponse<AuthTokenTransferPostResponse>?
}
