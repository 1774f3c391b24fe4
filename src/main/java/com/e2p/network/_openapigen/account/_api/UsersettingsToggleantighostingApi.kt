/*
 * PUTs a ToggleAntiGhostingPutRequest to /api/usersettings/toggleantighosting inside a suspend
 * call; the result is Response<Unit>, so an error status must be read from the Response rather
 * than caught.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface UsersettingsToggleantighostingApi {
    /**
     * Toggle Antighosting
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/toggleantighosting")
    public suspend fun putUsersettingsToggleantighosting(@Body request: ToggleAntiGhostingPutRequest): Response<Unit>
}
