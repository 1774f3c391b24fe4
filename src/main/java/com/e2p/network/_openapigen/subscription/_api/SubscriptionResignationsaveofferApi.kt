package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.o_2

/**
 * Both calls use the same path and differ only in their annotation.
 */
interface SubscriptionResignationsaveofferApi {
    @KotlinxSerializationApi
    @f_2("/api/subscription/resignationsaveoffer")
    suspend fun getSubscriptionResignationsaveoffer(): w_2<ResignationSaveOfferGetResponse>
    /**
     * Takes no arguments, so the caller passes nothing in.
     */
    @KotlinxSerializationApi
    @o_2("/api/subscription/resignationsaveoffer")
    suspend fun postSubscriptionResignationsaveoffer(): w_2<ResignationSaveOfferPostResponse>
}
