/*
 * Fetches the user's connections from SwipeApi as conversations, wrapped in a RetrofitResult.
 */
package com.aa.swipe.connections.viewmodel

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.model.Conversation
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class ConnectionsRepository(private val swipeApi: SwipeApi) : RetrofitService<SwipeApi>(swipeApi) {
    /**
     * Gets the user's connections; only page 1 is requested.
     */
    suspend fun getConnections(): RetrofitResult<List<Conversation>>? {
        // getResult, inherited from RetrofitService, wraps the call, and its nullable result is
        // returned as is.
        return getResult { swipeApi.getConnections(1) }
    }
}
