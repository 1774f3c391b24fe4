package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.okcupidpresentation._enum.PaginationType
import nv.w_2
import rv.f_2
import rv.t_2

interface PresentationQuizlikesApi {

    /**
     * Suspends, so it must be called from a coroutine. Every argument defaults to null, so calling
     * it with no arguments is valid.
     */
    @f_2("/api/okcupid/presentation/quizlikes")
    @KotlinxSerializationApi
    suspend fun getPresentationQuizlikes(
        @t_2("Cursor") cursor: String? = null,
        @t_2("PaginationType") type: PaginationType? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<OkCupidQuizLikesGetResponse>

}
