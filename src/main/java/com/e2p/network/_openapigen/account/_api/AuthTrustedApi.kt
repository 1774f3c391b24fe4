package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.ApiResponse
import rv.ActionDispatcher
import rv.Post

public interface AuthTrustedApi {
  @Post(value = "/api/auth/trusted")
  @KotlinxSerializationApi
  public suspend
      /**
       * The return type is nullable; check for null before reading the AuthResponse.
       */
      fun postAuthTrusted(@ActionDispatcher request: TrustedDelegateAuthPostRequest):
      ApiResponse<AuthResponse>?
}
