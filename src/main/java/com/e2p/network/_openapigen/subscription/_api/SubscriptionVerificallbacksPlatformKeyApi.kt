/*
 * Declares a Retrofit suspend POST to a verification-callback endpoint keyed by a platform path
 * segment, sending optional event, case and notification identifiers as query parameters and no
 * body.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Response type: Response<Unit>
 */
interface SubscriptionVerificallbacksPlatformKeyApi {
    /**
     * Retrofit URL-encodes platformKey into the path, and each null query argument is left out of
     * the URL.
     */
    @KotlinxSerializationApi
    @POST( "/api/subscription/verificallbacks/{platformKey}")
    suspend fun postSubscriptionVerificallbacksPlatformKey(
        @Path("platformKey") platformKey: String,
        @Query("Event") event: String? = null,
        @Query("CaseId") caseId: String? = null,
        @Query("NotificationId") notificationId: String? = null,
    ): Response<Unit>
}
