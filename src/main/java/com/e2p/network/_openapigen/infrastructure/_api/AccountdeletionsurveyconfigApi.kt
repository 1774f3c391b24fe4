package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

public interface AccountdeletionsurveyconfigApi {
    /**
     * The call takes no parameters, so every request goes to one fixed path.
     */
    @KotlinxSerializationApi
    @f_2("/api/accountdeletionsurveyconfig")
    public suspend fun getAccountdeletionsurveyconfig(): w_2<AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponse>
}
