package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

interface PiiQueueDequeueItemsApi {
    /**
     * Both arguments default to null, so a call with no arguments compiles. The list is sent under
     * the singular name "UserId".
     */
    @f_2("/piiQueue/dequeueItems")
    @KotlinxSerializationApi
    suspend fun getPiiQueueDequeueItems(
        @t_2("UserId") userIds: List<Int>? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<UserRawValueGetResponse>
}
