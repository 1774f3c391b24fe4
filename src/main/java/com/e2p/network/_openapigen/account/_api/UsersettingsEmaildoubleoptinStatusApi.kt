package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * The status sits one path segment below emaildoubleoptin, and its request body is never
 * defaulted.
 */
public interface UsersettingsEmaildoubleoptinStatusApi {
    /**
     * Sets User's email double optin flag
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/emaildoubleoptin/status")
    public suspend fun putUsersettingsEmaildoubleoptinStatus(@a_2 request: EmailDoubleOptinStatusPutRequest): w_2<Unit>
}
