/*
 * Sets the transactional SMS preference by PUTting a UserSettingsTransactionalSmsRequest to
 * /api/usersettings/transactionalsms; the Response<Unit> return keeps the HTTP status for callers
 * and discards any reply body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface UsersettingsTransactionalsmsApi {
    /**
     * Set transactional Sms setting
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/transactionalsms")
    public suspend fun putUsersettingsTransactionalsms(@Body request: UserSettingsTransactionalSmsRequest): Response<Unit>
}
