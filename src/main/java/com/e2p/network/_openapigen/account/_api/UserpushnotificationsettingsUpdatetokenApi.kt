package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface UserpushnotificationsettingsUpdatetokenApi {

    @o_2("/api/userpushnotificationsettings/updatetoken")
    @KotlinxSerializationApi
    suspend fun postUserpushnotificationsettingsUpdatetoken(
        @a_2
        request: UserPushNotificationTokenPostRequest,
    ): w_2<Unit>
}
