package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

/**
 * Smart photo and top photo are set through separate paths, each with its own request type.
 */
public interface UsersettingsUsesmartphotoApi {
    /**
     * Set Smartphoto setting
     * Sets the users Smartphoto setting
     * @return [w_2]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @p_2("/api/usersettings/usesmartphoto")
    public suspend fun putUsersettingsUsesmartphoto(@a_2 request: UserSettingsSmartPhotoRequest): w_2<Unit>
}
