package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

public interface CrmSingleuserApi {
    /**
     * taskCount defaults to 1, unlike the other arguments, which default to null; crmType is an
     * unrestricted string.
     */
    @KotlinxSerializationApi
    @f_2("/services/streaks/crm/singleuser")
    public suspend fun getCrmSingleuser(
        @t_2("siteCode")
        siteCode: Int? = null,
        @t_2("userId")
        userId: Int? = null,
        @t_2("crmType")
        crmType: String? = null,
        @t_2("taskCount")
        taskCount: Int? = 1,
    ): w_2<Unit>?
}
