package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.b_2
import rv.s_2

open interface UserschoolsIdApi {

    /**
     * The "id" string matches the {id} placeholder in this path, so renaming one means renaming
     * the other.
     */
    @KotlinxSerializationApi
    @b_2(value = "/api/userschools/{id}")
    suspend fun deleteUserschoolsId(@s_2(value = "id") id: Long): w_2<Unit>
}
