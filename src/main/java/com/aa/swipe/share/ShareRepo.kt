/*
 * Exposes share-link calls as suspend functions, each wrapping one API request in getResult so
 * callers receive a RetrofitResult.
 */
package com.aa.swipe.share

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.model.SharedLink
import com.aa.swipe.model.SharedUser
import com.aa.swipe.model.User
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class ShareRepo(private val swipeApi: SwipeApi): RetrofitService<SwipeApi>(swipeApi) {

    /**
     * Uses swipeApi directly; the other two calls go through service.
     */
    suspend fun getShareGameLink(gameId: String): RetrofitResult<SharedLink?> {
        return getResult { swipeApi.getShareGameLink(gameId) }
    }

    suspend fun getUserFromSharedLink(token: String): RetrofitResult<SharedUser> {
        return getResult { service.getUserFromSharedLinkAsync(token) }
    }

    suspend fun getUser(token: String): RetrofitResult<User> {
        return getResult { service.getUser2(token) }
    }
}
