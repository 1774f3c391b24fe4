/*
 * PUTs an EmailDoubleOptinStatusPutRequest to /api/usersettings/emaildoubleoptin/status; the
 * suspend call returns Response<Unit>, so only its status code and headers carry the outcome.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface UsersettingsEmaildoubleoptinStatusApi {
    /**
     * Sets User's email double optin flag
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/emaildoubleoptin/status")
    public suspend fun putUsersettingsEmaildoubleoptinStatus(@Body request: EmailDoubleOptinStatusPutRequest): Response<Unit>
}
