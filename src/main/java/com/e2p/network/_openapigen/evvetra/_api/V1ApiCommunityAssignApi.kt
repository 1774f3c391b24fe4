package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface V1ApiCommunityAssignApi {

    /**
     * The request object is the whole input, and the Unit body type leaves no data to read.
     */
    @KotlinxSerializationApi
    @o_2("/services/socialplaybook/v1/api/Community/assign")
    public suspend fun postV1ApiCommunityAssign(
        @a_2 request: CommunityBulkAssignRequest,
    ): w_2<Unit>
}
