package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Sets only the metric setting at its own path; the request body is required, not defaulted.
 */
public interface UsersettingsUsemetricApi {
    /**
     * Set metric setting
     * Sets the user's metric setting
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/usemetric")
    public suspend fun putUsersettingsUsemetric(@Body request: UseMetricPutRequest): Response<Unit>
}
