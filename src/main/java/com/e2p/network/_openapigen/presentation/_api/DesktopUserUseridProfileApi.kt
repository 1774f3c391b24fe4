package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.s_2

/**
 * User Profile
 *
 * Get desktop member user profile information
 *
 */
internal interface DesktopUserUseridProfileApi {

    /**
     * Takes one required userId and has no optional arguments, so there is nothing to default.
     */
    @f_2("/api/desktop/user/{userid}/profile")
    @KotlinxSerializationApi
    suspend fun getDesktopUserUseridProfile(

        // - UserId
        @s_2("userId") userId: String,

    ): w_2<UserProfileDesktopGetResponse>
}
