/*
 * Suspend Retrofit call that PUTs an EnableGayPrivacyPutRequest to
 * /api/usersettings/enablegayprivacy; a non-2xx reply comes back as an unsuccessful Response
 * instead of throwing, and any reply body is discarded.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface UsersettingsEnablegayprivacyApi {
    /**
     * Set gay privacy setting
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/enablegayprivacy")
    public suspend fun putUsersettingsEnablegayprivacy(@Body request: EnableGayPrivacyPutRequest): Response<Unit>
}
