package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

public interface AccountdeletionsurveysApi {
    /**
     * The result is typed with Unit, so callers get no response data back.
     */
    @KotlinxSerializationApi
    @o_2("/api/accountdeletionsurveys")
    public suspend fun postAccountdeletionsurveys(@a_2 `request`: AccountDeletionSurveyPostRequest): w_2<Unit>
}
