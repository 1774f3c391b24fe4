package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2

interface DateSurveyApi {
    @f_2("/api/dateSurvey")
    @KotlinxSerializationApi
    suspend fun getDateSurvey(): w_2<DateSurveyDateSurveyGetResponse>

    /**
     * Shares its path with getDateSurvey; this call takes a request object and yields Unit.
     */
    @o_2("/api/dateSurvey")
    @KotlinxSerializationApi
    suspend fun postDateSurvey(@a_2 request: DateSurveyDateSurveyPostRequest): w_2<Unit>
}
