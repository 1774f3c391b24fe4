package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * Named a toggle, yet it takes a required request body like the other single-setting writes.
 */
public interface UsersettingsToggleantighostingApi {
    /**
     * Toggle Antighosting
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/toggleantighosting")
    public suspend fun putUsersettingsToggleantighosting(@a_2 request: ToggleAntiGhostingPutRequest): w_2<Unit>
}
