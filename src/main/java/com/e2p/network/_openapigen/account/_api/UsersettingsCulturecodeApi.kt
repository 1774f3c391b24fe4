/*
 * Retrofit suspend endpoint that PUTs a CultureCodePutRequest body to
 * /api/usersettings/culturecode; Response<Unit> drops any reply body, so callers check only its
 * HTTP status.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface UsersettingsCulturecodeApi {
    /**
     * Update User's CultureCode
     * Sets the users CultureCode
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/culturecode")
    public suspend fun putUsersettingsCulturecode(@Body request: CultureCodePutRequest): Response<Unit>
}
