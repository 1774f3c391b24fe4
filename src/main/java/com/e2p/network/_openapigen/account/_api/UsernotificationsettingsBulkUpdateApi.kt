package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface UsernotificationsettingsBulkUpdateApi {

    @o_2("/api/usernotificationsettings/bulkUpdate")
    @KotlinxSerializationApi
    suspend fun postUsernotificationsettingsBulkUpdate(
        @a_2
        request: UserNotificationSettingsBulkUpdatePostRequest,
    ): w_2<Unit>
}
