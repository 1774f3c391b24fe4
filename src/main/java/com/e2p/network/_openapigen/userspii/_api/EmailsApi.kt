/*
 * Declares a Retrofit service for /emails: a suspending GET that reads emails and a suspending
 * POST that sends a request body, both wrapped in Response so callers check status first.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface EmailsApi {
  /**
   * Retrofit leaves out a null query parameter, and repeats UserId once per list entry, such as
   * UserId=1&UserId=2.
   */
  @GET("/emails")
  @KotlinxSerializationApi
  public suspend fun getEmails(@Query("UserId") userId: List<Int>? = null,
      @Query("MaxResults") maxResults: Int? = null):
      Response<EmailsGetResponse>

  @POST("/emails")
  @KotlinxSerializationApi
  public suspend fun postEmails(@Body
      request: EmailsPostRequest): Response<EmailsPostResponse>
}
