package com.e2p.network._openapigen.interaction._api

import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * Both methods share one path and one response type. The first passes user ids and flags as
 * separate annotated parameters; the second sends them in one request object.
 */
public interface MatchesSummaryApi {
     @f_2("/api/matches/summary")
    @com.e2p.network._openapigen.generics.KotlinxSerializationApi
    suspend fun getMatchesSummary(
        @t_2("UserId") userIds: kotlin.collections.List<String?>? = null,
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("IncludeCanSendMessage") includeCanSendMessage: Boolean? = null,
        @t_2("IncludeCanSendLikes") includeCanSendLikes: Boolean? = null
    ): nv.w_2<com.e2p.network._openapigen.interaction._api.MatchesSummaryGetResponseOfMatchesSummaryGetResponseItem?>?

     @o_2("/api/matches/summary")
    @com.e2p.network._openapigen.generics.KotlinxSerializationApi
    suspend fun postMatchesSummary(
        @a_2 request: com.e2p.network._openapigen.interaction._api.MatchesSummaryPostRequest
    ): nv.w_2<com.e2p.network._openapigen.interaction._api.MatchesSummaryGetResponseOfMatchesSummaryGetResponseItem?>?
}
