package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.k_2
import rv.n_2

/**
 * Both calls share one path. Only the read pins Accept-Version 2, and the patch list defaults to
 * null when omitted.
 */
public interface UsersettingsApi {
    /**
     * Get all Usersettings
     * Returns all a users usersettings
     * @return [w_2]<[UserSettingsV2GetResponse?]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @f_2("/api/usersettings")
    @k_2("Accept-Version: 2")
    public suspend fun getUsersettings(): w_2<UserSettingsV2GetResponse?>

    /**
     * @param operations Array of patch operations.
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @n_2("/api/usersettings")
    public suspend fun patchUsersettings(@a_2 operations: List<OperationOfUserSettingsGetResponse>? = null): w_2<Unit>
}
