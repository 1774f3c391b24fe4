package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * Marketing SMS is set apart from transactional SMS, each with its own path and request type.
 */
public interface UsersettingsMarketingsmsApi {
    /**
     * Set marketing Sms setting
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/marketingsms")
    public suspend fun putUsersettingsMarketingsms(@a_2 request: UserSettingsMarketingSmsRequest): w_2<Unit>
}
