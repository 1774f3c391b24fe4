/*
 * Exposes suspend calls to fetch an event post and its comments and to like or unlike it, each run
 * through the base service's executeCall against the API taken from the injected provider.
 */
package com.app.swipe.network.domains.events.service

import javax.inject.Provider
import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.domains.events.model.EventPostCommentsResponse
import com.aa.swipe.network.domains.events.model.EventPostResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService

class EventService(
    api: Provider<AffinityNetworkApi>,
) : BaseRetrofitService<AffinityNetworkApi>(api) {
    suspend fun fetchPost(postId: String) =
        executeCall {
            // toLong throws on a non-numeric id, unlike the other calls, which pass the string
            // through unchanged.
            getApi().getPost(postId.toLong())
        }

    suspend fun fetchComments(
        postId: String,
        pageSize: Int = 1,
    ) = executeCall {
        getApi().getComments(postId, pageSize = pageSize)
    }

    suspend fun likePost(postId: String) =
        executeCall(true) {
            getApi().likePost(postId)
        }

    suspend fun unlikePost(postId: String) =
        executeCall(true) {
            getApi().unlikePost(postId)
        }
}
