package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * Sets only the culture code. Unlike the patch list, its request body is required.
 */
public interface UsersettingsCulturecodeApi {
    /**
     * Update User's CultureCode
     * Sets the users CultureCode
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/culturecode")
    public suspend fun putUsersettingsCulturecode(@a_2 request: CultureCodePutRequest): w_2<Unit>
}
