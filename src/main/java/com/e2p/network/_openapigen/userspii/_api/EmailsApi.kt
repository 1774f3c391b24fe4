package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

public interface EmailsApi {
  /**
   * Both arguments are optional and default to null; userId takes a list, so several ids fit one
   * call.
   */
  @f_2("/emails")
  @KotlinxSerializationApi
  public suspend fun getEmails(@t_2("UserId") userId: List<Int>? = null,
      @t_2("MaxResults") maxResults: Int? = null):
      w_2<EmailsGetResponse>

  @o_2("/emails")
  @KotlinxSerializationApi
  public suspend fun postEmails(@a_2
      request: EmailsPostRequest): w_2<EmailsPostResponse>
}
