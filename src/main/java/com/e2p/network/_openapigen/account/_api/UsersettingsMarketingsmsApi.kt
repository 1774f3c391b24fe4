/*
 * Updates the marketing SMS setting with a PUT of a UserSettingsMarketingSmsRequest to
 * /api/usersettings/marketingsms; because the return type is Response<Unit>, callers inspect
 * isSuccessful or the code, never a parsed body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface UsersettingsMarketingsmsApi {
    /**
     * Set marketing Sms setting
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/marketingsms")
    public suspend fun putUsersettingsMarketingsms(@Body request: UserSettingsMarketingSmsRequest): Response<Unit>
}
