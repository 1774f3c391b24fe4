/*
 * Reads and writes the match opt-in setting at one path, /api/usersettings/matchoptin: the GET
 * yields a nullable MatchOptInGetResponse, while the PUT sends a MatchOptInPutRequest and returns
 * no body, so seeing the stored value after a PUT needs a fresh GET.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

public interface UsersettingsMatchoptinApi {
    /**
     * Get matchoptin setting
     * @return [Response]<[MatchOptInGetResponse?]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @GET("/api/usersettings/matchoptin")
    public suspend fun getUsersettingsMatchoptin(): Response<MatchOptInGetResponse?>

    /**
     * Set matchoptin setting
     * @return [Response]<[Unit]>
     */
    @Suppress("UNUSED")
    @KotlinxSerializationApi
    @PUT("/api/usersettings/matchoptin")
    public suspend fun putUsersettingsMatchoptin(@Body request: MatchOptInPutRequest): Response<Unit>
}
