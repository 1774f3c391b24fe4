package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2

/**
 * One path serves both reading and saving the profile, and both calls return ProfileResponse.
 */
interface V1ApiProfileApi {

    /**
     * Get profile
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Profile")
    suspend fun getV1ApiProfile(): w_2<ProfileResponse>?

    /**
     * Create or edit profile.
     *
     * @param request - http body
     */
    @KotlinxSerializationApi
    @o_2("/services/socialplaybook/v1/api/Profile")
    suspend fun postV1ApiProfile(
        @a_2 request: ProfilePostRequest,
    ): w_2<ProfileResponse>?
}
