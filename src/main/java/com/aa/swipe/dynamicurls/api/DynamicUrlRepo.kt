/*
 * Wraps DynamicUrlApi so callers get a RetrofitResult instead of a raw Response, with
 * RetrofitService's safeApiCall making the request and building that result.
 */
package com.aa.swipe.dynamicurls.api

import com.aa.swipe.dynamicurls.model.DynamicUrlsResponse
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class DynamicUrlRepo(
    private val dynamicUrlApi: DynamicUrlApi
) : RetrofitService<DynamicUrlApi>(dynamicUrlApi) {

    suspend fun getDynamicUrls(): RetrofitResult<DynamicUrlsResponse> = safeApiCall {
        dynamicUrlApi.getDynamicUrls()
    }

}
