/*
 * Fetches launch media from the anonymous API as a RetrofitResult.
 */
package com.aa.swipe.auth.repo

import com.aa.swipe.api.AnonymousApi
import com.aa.swipe.auth.model.launchmedia.LaunchMedia
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class LaunchMediaRepo(private val anonymousApi: AnonymousApi) : RetrofitService<AnonymousApi>(anonymousApi) {

    suspend fun fetchLaunchMedia(): RetrofitResult<LaunchMedia> {
        // The API call is passed as a block to the inherited getResult, whose result is returned
        // unchanged.
        return getResult {
            anonymousApi.getLaunchMedia()
        }
    }
}
