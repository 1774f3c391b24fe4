package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.s_2
import rv.t_2

/**
 * User History
 *
 * Get desktop member user history information
 *
 */
internal interface DesktopUserUseridHistoryApi {

    /**
     * Only userId is required. The four paging values default to null and are passed as they are
     * given. Nothing here derives one from another or checks that they agree.
     */
    @f_2("/api/desktop/user/{userid}/history")
    @KotlinxSerializationApi
    suspend fun getDesktopUserUseridHistory(

        // - UserId
        @s_2("userId") userId: String,

        // - Page Identifier
        @t_2("PageIndex") pageIndex: Int? = null,

        // - Your Page Size
        @t_2("PageSize") pageSize: Int? = null,

        // - Your Page Offset
        @t_2("PageOffset") pageOffset: Int? = null,

        // - Max Results Value
        @t_2("MaxResults") maxResults: Int? = null,

    ): w_2<UserHistoryDesktopGetResponse>
}
