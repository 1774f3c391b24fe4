package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * Top photo is set apart from smart photo, and this write always needs a request body.
 */
public interface UsersettingsUsetopphotoApi {
    /**
     * Set Topphoto setting
     * Sets the users Topphoto setting
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/usetopphoto")
    public suspend fun putUsersettingsUsetopphoto(@a_2 request: UserSettingsTopPhotoRequest): w_2<Unit>
}
