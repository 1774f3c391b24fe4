package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface ReplyforfreepurchasesStatusApi {
    /**
     * The route takes no parameters, and the suspend call must run inside a coroutine.
     */
    @f_2("/api/replyforfreepurchases/status")
    @KotlinxSerializationApi
    suspend fun getReplyforfreepurchasesStatus(): w_2<ReplyForFreePurchasesStatusGetResponse>
}
