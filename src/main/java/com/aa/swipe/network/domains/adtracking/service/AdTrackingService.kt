package com.aa.swipe.network.domains.adtracking.service

import au.a_2
import com.aa.swipe.network.domains.adtracking.api.AdTrackingApi
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService

class AdTrackingService(api: a_2<AdTrackingApi>) : BaseRetrofitService<AdTrackingApi>(api) {
    /**
     * The endpoint returns no body, so the result type is Void?.
     */
    suspend fun sendTracking(url: String): ApiResponse<Void?> = executeRequest(true) {
        api.sendTracking(url)
    }
}
