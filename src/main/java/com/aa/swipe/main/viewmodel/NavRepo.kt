/*
 * Exposes the new-activity check as a suspend call, running the API's getNewActivityAsync request
 * through the inherited getResult to get a RetrofitResult.
 */
package com.aa.swipe.main.viewmodel

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.data.response.NewActivityResponse
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class NavRepo(service: SwipeApi) : RetrofitService<SwipeApi>(service) {
    suspend fun checkNewActivity(): RetrofitResult<NewActivityResponse> = this.getResult { service.getNewActivityAsync() }
}
