package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.b_2
import rv.s_2

public interface SellerexIdApi {
    /**
     * The "id" string on the parameter must match the {id} placeholder in the path.
     */
    @b_2("/api/sellerex/{id}")
    @KotlinxSerializationApi
    public suspend fun deleteSellerexId(@s_2("id") id: String): w_2<Unit>
}
