package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.b_2
import rv.f_2
import rv.t_2

/**
 * Both functions use the same "/pii/deleted" path and differ only in annotation, parameters and
 * result type.
 */
interface PiiDeletedApi {
    @b_2("/pii/deleted")
    @KotlinxSerializationApi
    suspend fun deletePiiDeleted(
        @t_2("UserId") userId: Int? = null,
    ): w_2<Unit>

    /**
     * Here the list goes under the same "UserId" name that the delete call uses for a single id.
     */
    @f_2("/pii/deleted")
    @KotlinxSerializationApi
    suspend fun getPiiDeleted(
        @t_2("UserId") userIds: List<Int>? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<PIIDeletedGetResponse>
}
