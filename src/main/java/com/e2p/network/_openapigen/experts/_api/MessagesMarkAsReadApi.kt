package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2

/**
 * Called with no arguments or body; the wrapped result carries Unit.
 */
public interface MessagesMarkAsReadApi {
    @KotlinxSerializationApi
    @o_2("/messages/markAsRead")
    public suspend fun postMessagesMarkAsRead(): w_2<Unit>
}
