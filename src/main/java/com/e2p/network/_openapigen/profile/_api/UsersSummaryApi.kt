package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

interface UsersSummaryApi {
    /**
     * uid is a list, so several users can be looked up in one call; maxResults is not checked
     * here.
     */
    @KotlinxSerializationApi
    @f_2("/api/users/summary")
    suspend fun getUsersSummary(
        @t_2("Uid") uid: List<String>? = null,
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("EnrichLocation") enrichLocation: Boolean? = null,
        @t_2("EnrichDistance") enrichDistance: Boolean? = null,
        @t_2("EnrichCertifications") enrichCertifications: Boolean? = null,
    ): w_2<UserSummaryLookupGetResponse>

    /**
     * Returns the same type as getUsersSummary, so both lookups can share one handling path.
     */
    @KotlinxSerializationApi
    @o_2("/api/users/summary")
    suspend fun postUsersSummary(
        @a_2 request: UserSummaryLookupPostRequest,
    ): w_2<UserSummaryLookupGetResponse>
}
