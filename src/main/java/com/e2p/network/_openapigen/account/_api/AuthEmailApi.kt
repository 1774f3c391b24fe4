/*
 * Declares a Retrofit service whose two suspend calls share one email-auth path and differ only by
 * HTTP verb and body type; each returns the raw Response, so callers must check its status
 * themselves.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Request email authentication by an email address
 *  .../api/auth/email
 */
public interface AuthEmailApi {

  @KotlinxSerializationApi
  @POST("/api/auth/email")
  public suspend fun postAuthEmail(
    @Body request: AuthEmailPostRequest,
  ): Response<AuthEmailPostResponse>

  /**
   * Same path as postAuthEmail, so only the PUT verb and body type tell the two requests apart.
   */
  @KotlinxSerializationApi
  @PUT("/api/auth/email")
  public suspend fun putAuthEmail(
    @Body request: AuthEmailPutRequest,
  ): Response<AuthEmailPutResponse>

}
