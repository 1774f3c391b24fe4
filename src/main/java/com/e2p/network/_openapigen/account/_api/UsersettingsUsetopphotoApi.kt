/*
 * Sends a UserSettingsTopPhotoRequest in a PUT to /api/usersettings/usetopphoto; it has the same
 * shape as the smart photo endpoint, with success judged from the Response status since no body is
 * decoded.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface UsersettingsUsetopphotoApi {
    /**
     * Set Topphoto setting
     * Sets the users Topphoto setting
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/usetopphoto")
    public suspend fun putUsersettingsUsetopphoto(@Body request: UserSettingsTopPhotoRequest): Response<Unit>
}
