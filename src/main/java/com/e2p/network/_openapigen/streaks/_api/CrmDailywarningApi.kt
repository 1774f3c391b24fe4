package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

public interface CrmDailywarningApi {
    /**
     * Takes no arguments; callers must handle a null result, whose payload type is Unit.
     */
    @KotlinxSerializationApi
    @f_2("/services/streaks/crm/dailywarning")
    public suspend fun getCrmDailywarning(): w_2<Unit>?
}
