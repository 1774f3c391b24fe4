package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Mark protip messages as viewed
 */
@Suppress("UNUSED")
interface MessagesMarkprotipasviewedApi {
    /**
     * Suspending call; the result type carries Unit, so callers receive no response payload value.
     */
    @KotlinxSerializationApi
    @o_2("/api/messages/markprotipasviewed")
    suspend fun postMessagesMarkprotipasviewed(
        @a_2 request: MessagesMarkProTipAsViewedPostRequest,
    ): w_2<Unit>
}
