package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

/**
 * Both calls share one path. Only the read pins Accept-Version 2, and the patch list defaults to
 * null when omitted.
 */
public interface UsersettingsApi {
    /**
     * Get all Usersettings
     * Returns all a users usersettings
     * @return [Response]<[UserSettingsV2GetResponse?]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @GET("/api/usersettings")
    @Headers("Accept-Version: 2")
    public suspend fun getUsersettings(): Response<UserSettingsV2GetResponse?>

    /**
     * @param operations Array of patch operations.
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PATCH("/api/usersettings")
    public suspend fun patchUsersettings(@Body operations: List<OperationOfUserSettingsGetResponse>? = null): Response<Unit>
}
