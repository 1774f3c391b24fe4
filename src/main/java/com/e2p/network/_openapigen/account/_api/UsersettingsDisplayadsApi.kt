/*
 * Sends a DisplayAdsPutRequest as the body of a PUT to /api/usersettings/displayads from a
 * coroutine; an error status arrives as an unsuccessful Response rather than an exception.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface UsersettingsDisplayadsApi {
    /**
     * Set display Ad setting
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/displayads")
    public suspend fun putUsersettingsDisplayads(@Body request: DisplayAdsPutRequest): Response<Unit>
}
