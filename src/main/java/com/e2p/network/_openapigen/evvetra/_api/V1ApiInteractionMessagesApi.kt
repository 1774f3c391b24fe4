package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface V1ApiInteractionMessagesApi {

    /**
     * One request object is the whole input, and the response type belongs to this call alone.
     */
    @KotlinxSerializationApi
    @o_2("/services/socialplaybook/v1/api/Interaction/Messages")
    public suspend fun postV1ApiInteractionMessages(
        @a_2 request: MessagesRequest,
    ): w_2<MessagesResponse>
}
