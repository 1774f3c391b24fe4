/*
 * Declares one Retrofit GET on /api/presentation/settings that returns the settings payload
 * wrapped in a Response.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PresentationSettingsApi {
    /**
     * Either flag left null is left out of the URL, so the request carries only the flags that are
     * set.
     */
    @GET("/api/presentation/settings")
    @KotlinxSerializationApi
    suspend fun getPresentationSettings(
        @Query("IncludeUserSettings") includeUserSettings: Boolean? = null,
        @Query("IncludeNotificationSettings") includeNotificationSettings: Boolean? = null
    ): Response<SettingsPresentationGetResponse>
}
