/*
 * Runs a GET to a full tracking URL through the base service's executeCall and returns the outcome
 * as an ApiResponse; here executeCall is passed true.
 */
package com.aa.swipe.network.domains.adtracking.service

import javax.inject.Provider
import com.aa.swipe.network.domains.adtracking.api.AdTrackingApi
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService

class AdTrackingService(api: Provider<AdTrackingApi>) : BaseRetrofitService<AdTrackingApi>(api) {
    suspend fun sendTracking(url: String): ApiResponse<Void?> = executeCall(true) {
        api.sendTracking(url)
    }
}
