/*
 * Declares a Retrofit suspend call that fetches one member's desktop profile, returning the raw
 * Response so callers can check the HTTP status before reading the body.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * User Profile
 *
 * Get desktop member user profile information
 *
 */
internal interface DesktopUserUseridProfileApi {

    @GET("/api/desktop/user/{userId}/profile")
    @KotlinxSerializationApi
    suspend fun getDesktopUserUseridProfile(

        // - UserId
        @Path("userId") userId: String,

    ): Response<UserProfileDesktopGetResponse>
}
