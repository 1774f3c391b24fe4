package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.UserSchoolsEducationLevel
import com.e2p.network._openapigen.profile._enum.UserSchoolsSortType
import nv.w_2
import rv.a_2
import rv.b_2
import rv.f_2
import rv.o_2
import rv.t_2

interface UserschoolsApi {
    /**
     * educationLevel is the only argument and may be left null.
     */
    @KotlinxSerializationApi
    @b_2("/api/userschools")
    suspend fun deleteUserschools(
        @t_2("EducationLevel") educationLevel: UserSchoolsEducationLevel? = null,
    ): w_2<Unit>

    /**
     * userId is a list, so several users' schools can be fetched in one call; every argument
     * defaults to null.
     */
    @KotlinxSerializationApi
    @f_2("/api/userschools")
    suspend fun getUserschools(
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("Sort") sort: UserSchoolsSortType? = null,
        @t_2("UserId") userId: List<String>? = null,
    ): w_2<UserSchoolsGetResponse>

    /**
     * request has no default, and the call returns w_2<Unit>.
     */
    @KotlinxSerializationApi
    @o_2("/api/userschools")
    suspend fun postUserschools(
        @a_2 request: UserSchoolsPostRequest,
    ): w_2<Unit>
}
