package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

open interface UsersimilaritiesApi {

    /**
     * The parameter defaults to null, so this can be called with no argument at all.
     */
    @KotlinxSerializationApi
    @f_2(value = "/api/usersimilarities")
    suspend fun getUsersimilarities(@t_2(value = "UserId") material: String? = null): w_2<UserSimilaritiesGetResponse>
}
