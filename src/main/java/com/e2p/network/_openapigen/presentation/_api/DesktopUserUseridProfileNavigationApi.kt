package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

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
    @GET("/api/desktop/user/{userid}/profile/navigation")
    @KotlinxSerializationApi
    suspend fun getDesktopUserUseridProfileNavigation(

        // - Your Member Id
        @Path("userid") userId: String,

    ): Response<UserProfileNavigationServiceUserProfileNavigationResponse>
}
