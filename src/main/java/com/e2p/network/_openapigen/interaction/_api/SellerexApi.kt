package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.PaginationType
import nv.w_2
import rv.a_2
import rv.b_2
import rv.f_2
import rv.o_2
import rv.t_2

public interface SellerexApi {
    @o_2("/api/sellerex")
    @KotlinxSerializationApi
    public suspend fun postSellerex(@a_2 request: SelleRexPostRequest): w_2<Unit>

    /**
     * Every filter defaults to null, so callers pass only the ones they need; getSellerex()
     * with no arguments is a valid call.
     */
    @f_2("/api/sellerex")
    @KotlinxSerializationApi
    public suspend fun getSellerex(
        @t_2("Cursor") cursor: String? = null,
        @t_2("UserIds") userIds: List<String>? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
        @t_2("PaginationType") paginationType: PaginationType? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<SelleRexPagedCollectionResponseOfSelleRexGetResponseItem>

    /**
     * userId is optional here, unlike deleteSellerexId, where the id is required.
     */
    @b_2("/api/sellerex")
    @KotlinxSerializationApi
    public suspend fun deleteSellerex(@t_2("UserId") userId: String? = null): w_2<Unit>
}
