package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Needs no arguments, and any field of its result may be null.
 */
interface SubscriptionGoogleInfoApi {
    @KotlinxSerializationApi
    @f_2("/api/subscription/googleInfo")
    suspend fun getSubscriptionGoogleInfo(): w_2<SubscriptionGoogleInfoGetResponse>
}
