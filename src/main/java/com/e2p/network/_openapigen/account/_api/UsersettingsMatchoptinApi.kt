package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.p_2

/**
 * Read and write share one path. The read result type is nullable, so callers must handle a
 * missing response.
 */
public interface UsersettingsMatchoptinApi {
    /**
     * Get matchoptin setting
     * @return [w_2]<[MatchOptInGetResponse?]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @f_2("/api/usersettings/matchoptin")
    public suspend fun getUsersettingsMatchoptin(): w_2<MatchOptInGetResponse?>

    /**
     * Set matchoptin setting
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/matchoptin")
    public suspend fun putUsersettingsMatchoptin(@a_2 request: MatchOptInPutRequest): w_2<Unit>
}
