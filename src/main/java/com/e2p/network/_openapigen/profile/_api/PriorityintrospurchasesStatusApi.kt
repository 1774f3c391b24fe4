package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Same shape as the interactions status call, but decodes PriorityIntrosPurchasesStatusGetResponse
 * from its own path.
 */
interface PriorityintrospurchasesStatusApi {
    /**
     * Get status of priority intro purchase
     */
    @KotlinxSerializationApi
    @f_2("/api/priorityintrospurchases/status")
    suspend fun getPriorityintrospurchasesStatus(): w_2<PriorityIntrosPurchasesStatusGetResponse>
}
