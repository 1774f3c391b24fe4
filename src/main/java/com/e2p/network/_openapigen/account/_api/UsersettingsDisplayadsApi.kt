package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * Write-only here: no call in this interface reads the display ads setting back.
 */
public interface UsersettingsDisplayadsApi {
    /**
     * Set display Ad setting
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/displayads")
    public suspend fun putUsersettingsDisplayads(@a_2 request: DisplayAdsPutRequest): w_2<Unit>
}
