package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * Sets only the metric setting at its own path; the request body is required, not defaulted.
 */
public interface UsersettingsUsemetricApi {
    /**
     * Set metric setting
     * Sets the user's metric setting
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/usemetric")
    public suspend fun putUsersettingsUsemetric(@a_2 request: UseMetricPutRequest): w_2<Unit>
}
