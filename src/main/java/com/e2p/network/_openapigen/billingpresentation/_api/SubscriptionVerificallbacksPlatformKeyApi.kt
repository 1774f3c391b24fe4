package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionVerificallbacksPlatformKeyApi {
    /**
     * The "{platformKey}" placeholder must match the Path name below. The remaining keys are
     * nullable and default to null.
     */
    @POST(value = "/api/subscription/verificallbacks/{platformKey}")
    @KotlinxSerializationApi
    suspend fun postSubscriptionVerificallbacksPlatformKey(
        @Path(value = "platformKey") platformKey: String,
        @Query(value = "Event") event: String? = null,
        @Query(value = "CaseId") caseId: String? = null,
        @Query(value = "NotificationId") notificationId: String? = null,
    ): Response<Unit>
}
