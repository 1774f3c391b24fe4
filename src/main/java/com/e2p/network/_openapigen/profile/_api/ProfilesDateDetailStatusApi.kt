package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

interface ProfilesDateDetailStatusApi {
    /**
     * userId may be omitted and defaults to null; it is bound to the name UserId, with a capital
     * U.
     */
    @KotlinxSerializationApi
    @f_2("/api/profiles/dateDetailStatus")
    suspend fun getProfilesDateDetailStatus(
        @t_2("UserId") userId: String? = null,
    ): w_2<ProfilesDateDetailStatusGetResponse>
}
