package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import nv.w_2
import rv.a_2
import rv.b_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * Every query parameter defaults to null, so a caller passes only the filters or paging values it
 * needs.
 */
interface SearchblocksApi {
    @b_2("/api/searchblocks")
    @KotlinxSerializationApi
    suspend fun deleteSearchblocks(@t_2("UserId") userId: String? = null): w_2<Unit>

    /**
     * UserIds takes a whole list, while the four paging values are independent optional integers.
     */
    @f_2("/api/searchblocks")
    @KotlinxSerializationApi
    suspend fun getSearchblocks(@t_2("UserIds") userIds: List<String>? = null, @t_2("PageIndex") pageIndex: Int? = null, @t_2("PageSize") pageSize: Int? = null, @t_2("PageOffset") pageOffset: Int? = null, @t_2("MaxResults") maxResults: Int? = null): w_2<SearchBlocksPagedCollectionResponseOfSearchBlocksGetResponseItem>

    @o_2("/api/searchblocks")
    @KotlinxSerializationApi
    suspend fun postSearchblocks(@a_2 request: SearchBlocksPostRequest): w_2<Unit>
}
