package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

public interface ProfileHighlightsApi {
  /**
   * Both filters default to null, so a caller may pass neither, either or both.
   */
  @KotlinxSerializationApi
  @f_2("/api/profile/highlights")
  public suspend fun getProfileHighlights(@t_2("UserId") userId: List<String>? = null,
      @t_2("MaxResults") maxResults: Int? = null):
      w_2<ProfileHighlightsGetResponse>
}
