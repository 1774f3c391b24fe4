package com.aa.swipe.api

import com.aa.swipe.auth.model.launchmedia.LaunchMedia
import com.aa.swipe.model.ABTestItem
import com.aa.swipe.model.DataCollectionPolicy
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The calls made before sign-in, with the anonymous key (AnonRetrofit); written from its callers
 * (DataCollectionRepo, LaunchMediaRepo, ABTestRepository) in the form of SwipeApi.
 */
interface AnonymousApi {
    /**
     * The X-Geography header is dropped when the coordinates are null, so the policy is requested
     * without a location.
     */
    @GET("/api/application/config/datacollection/v2")
    suspend fun getUserDataCollectionPolicyV2(
        @Header("X-Geography") locationCoordinates: String?,
    ): Response<DataCollectionPolicy>

    /** The videos and images shown behind the signed-out first screen. */
    @GET("/api/application/launchmedia")
    suspend fun getLaunchMedia(): Response<LaunchMedia>

    /** The A/B tests of a device before sign-in: the transient features, the cohort following the device. */
    @GET("/api/features/transient")
    fun getABTestList(@Query("deviceId") deviceId: String): Call<List<ABTestItem>>
}
