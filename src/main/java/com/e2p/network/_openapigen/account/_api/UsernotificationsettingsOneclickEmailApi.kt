package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.p_2
import rv.t_2

interface UsernotificationsettingsOneclickEmailApi {

    /**
     * Both calls here take the same CrmToken key. It is nullable with a null default, so nothing
     * in the signature forces a caller to supply it.
     */
    @f_2("/api/usernotificationsettings/oneclickEmail")
    @KotlinxSerializationApi
    suspend fun getUsernotificationsettingsOneclickEmail(
        @t_2("CrmToken")
        crmToken: String? = null,
        @t_2("MaxResults")
        maxResults: Int? = null,
    ): w_2<UserNotificationSettingsOneclickEmailGetResponse>

    @p_2("/api/usernotificationsettings/oneclickEmail")
    @KotlinxSerializationApi
    suspend fun putUsernotificationsettingsOneclickEmail(
        @t_2("CrmToken")
        crmToken: String? = null,
        @a_2
        request: UserNotificationSettingsOneclickEmailPutRequest,
    ): w_2<Unit>
}
