package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface V1ApiActivityUpdatesApi {

    /**
     * Same paging defaults as the likes call: omitted arguments become 0 and 20, and an explicit
     * null skips them.
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Activity/Updates")
    public suspend fun getV1ApiActivityUpdates(
        @t_2("pageIndex") pageIndex: Int? = 0,
        @t_2("pageSize") pageSize: Int? = 20,
    ): w_2<PagedUpdates>
}
