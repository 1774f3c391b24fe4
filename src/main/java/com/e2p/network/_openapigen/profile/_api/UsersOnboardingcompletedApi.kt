package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2

interface UsersOnboardingcompletedApi {
    /**
     * Takes no arguments and returns w_2<Unit>, so success carries no value.
     */
    @KotlinxSerializationApi
    @o_2("/api/users/onboardingcompleted")
    suspend fun postUsersOnboardingcompleted(
    ): w_2<Unit>
}
