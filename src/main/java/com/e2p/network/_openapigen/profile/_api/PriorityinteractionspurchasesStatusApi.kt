package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Declared suspend, so it can only be called from a coroutine or another suspend function.
 */
interface PriorityinteractionspurchasesStatusApi {
    /**
     * Get status of priority interaction purchase
     */
    @KotlinxSerializationApi
    @f_2("/api/priorityinteractionspurchases/status")
    suspend fun getPriorityinteractionspurchasesStatus(): w_2<PriorityInteractionsPurchasesStatusGetResponse>
}
