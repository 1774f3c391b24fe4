package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.b_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * All three calls share the `/pii` path and are suspend functions, so they must run inside a
 * coroutine. Every filter argument defaults to null, so callers can leave out any of them.
 */
public interface PiiApi {
    /**
     * Posts PII to `/pii`.
     *
     */
    @KotlinxSerializationApi
    @o_2("/pii")
    public suspend fun postPii(@a_2 request: PIIPostRequest): w_2<PIIPostResponse>

    /**
     * Obtains PII from `/pii`.
     *
     * @param userIds User ids to query.
     * @param maxResults Maximum number of results to retrieve.
     */
    @KotlinxSerializationApi
    @f_2("/pii")
    public suspend fun getPii(
        @t_2("UserId") userIds: List<Int>? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<PIIGetResponse>

    /**
     * Removes PII via `/pii`.
     *
     * @param userIds User ids to remove.
     * @param saveToArchive Whether to save to the archive.
     */
    @KotlinxSerializationApi
    @b_2("/pii")
    public suspend fun deletePii(
        @t_2("UserId") userIds: List<Int>? = null,
        @t_2("SaveToArchive") saveToArchive: Boolean? = null,
    ): w_2<PiiDeleteResponse>
}
