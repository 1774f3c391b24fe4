package com.e2p.network._openapigen.interaction._api

import rv.f_2
import rv.t_2

/**
 * Every parameter defaults to null, so a caller names only the paging fields it uses. Both the
 * wrapper and its body are nullable.
 */
public interface MatchesStickyusersApi {
     @f_2("/api/matches/stickyusers")
    @com.e2p.network._openapigen.generics.KotlinxSerializationApi
    suspend fun getMatchesStickyusers(
        @t_2("PaginationType") material: com.e2p.network._openapigen.interaction._enum.PaginationType? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
        @t_2("Cursor") cursor: String? = null,
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("IncludeNotes") includeNotes: Boolean? = null
    ): nv.w_2<com.e2p.network._openapigen.interaction._api.MatchesStickyUsersGetResponse?>?
}
