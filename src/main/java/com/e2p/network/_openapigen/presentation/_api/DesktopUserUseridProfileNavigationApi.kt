package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.s_2

/**
 * Get the next or prev MemberId
 *
 * Get the next or prev MemberId
 *
 */
internal interface DesktopUserUseridProfileNavigationApi {

    /**
     * Uses the profile path plus "/navigation" but returns a different response type, so the two
     * results are not interchangeable.
     */
    @f_2("/api/desktop/user/{userid}/profile/navigation")
    @KotlinxSerializationApi
    suspend fun getDesktopUserUseridProfileNavigation(

        // - Your Member Id
        @s_2("userId") userId: String,

    ): w_2<UserProfileNavigationServiceUserProfileNavigationResponse>
}
