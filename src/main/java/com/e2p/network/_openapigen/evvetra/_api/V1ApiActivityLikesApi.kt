package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface V1ApiActivityLikesApi {

    /**
     * Omitted arguments become pageIndex 0 and pageSize 20; an explicit null bypasses both
     * defaults.
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Activity/Likes")
    public suspend fun getV1ApiActivityLikes(
        @t_2("pageIndex") pageIndex: Int? = 0,
        @t_2("pageSize") pageSize: Int? = 20,
    ): w_2<MemberInteractionIPagedCollectionResponse>
}
