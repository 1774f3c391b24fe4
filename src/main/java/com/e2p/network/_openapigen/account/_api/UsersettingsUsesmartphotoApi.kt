/*
 * Suspend endpoint that PUTs a UserSettingsSmartPhotoRequest to /api/usersettings/usesmartphoto;
 * the body parameter is non-null, so a request object is always required, and the reply is reduced
 * to Response<Unit>.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface UsersettingsUsesmartphotoApi {
    /**
     * Set Smartphoto setting
     * Sets the users Smartphoto setting
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/usesmartphoto")
    public suspend fun putUsersettingsUsesmartphoto(@Body request: UserSettingsSmartPhotoRequest): Response<Unit>
}
