package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * Transactional SMS is set separately from marketing SMS, each with its own path and request type.
 */
public interface UsersettingsTransactionalsmsApi {
    /**
     * Set transactional Sms setting
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/transactionalsms")
    public suspend fun putUsersettingsTransactionalsms(@a_2 request: UserSettingsTransactionalSmsRequest): w_2<Unit>
}
