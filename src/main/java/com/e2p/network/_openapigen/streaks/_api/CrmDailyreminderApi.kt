package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

public interface CrmDailyreminderApi {
    /**
     * Takes no arguments; callers must handle a null result, whose payload type is Unit.
     */
    @KotlinxSerializationApi
    @f_2("/services/streaks/crm/dailyreminder")
    public suspend fun getCrmDailyreminder(): w_2<Unit>?
}
