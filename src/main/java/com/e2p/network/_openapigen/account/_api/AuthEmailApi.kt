package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2
import rv.p_2

/**
 * Request email authentication by an email address
 *  .../api/auth/email
 */
public interface AuthEmailApi {

  /**
   * Shares its path with putAuthEmail; the two calls differ only in annotation and in request and
   * response types.
   */
  @KotlinxSerializationApi
  @o_2("/api/auth/email")
  public suspend fun postAuthEmail(
    @a_2 request: AuthEmailPostRequest,
  ): w_2<AuthEmailPostResponse>

  @KotlinxSerializationApi
  @p_2("/api/auth/email")
  public suspend fun putAuthEmail(
    @a_2 request: AuthEmailPutRequest,
  ): w_2<AuthEmailPutResponse>

}
