package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * Write-only here: no read of this privacy setting exists, and the request body is required.
 */
public interface UsersettingsEnablegayprivacyApi {
    /**
     * Set gay privacy setting
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/enablegayprivacy")
    public suspend fun putUsersettingsEnablegayprivacy(@a_2 request: EnableGayPrivacyPutRequest): w_2<Unit>
}
