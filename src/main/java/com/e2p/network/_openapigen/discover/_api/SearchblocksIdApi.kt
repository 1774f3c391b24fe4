package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import nv.w_2
import rv.b_2
import rv.s_2

interface SearchblocksIdApi {
    /**
     * Here the id is required, unlike the optional UserId on deleteSearchblocks.
     */
    @b_2("/api/searchblocks/{id}")
    @KotlinxSerializationApi
    suspend fun deleteSearchblocksId(@s_2("id") id: String): w_2<Unit>
}
