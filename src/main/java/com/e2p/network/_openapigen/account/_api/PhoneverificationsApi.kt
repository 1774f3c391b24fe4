package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.b_2
import rv.f_2
import rv.o_2
import rv.p_2

/**
 * All four operations share one path and differ only in their annotations. Each is suspend, so it
 * must be called from a coroutine.
 */
interface PhoneverificationsApi {
    @KotlinxSerializationApi
    @b_2("/api/phoneverifications")
    suspend fun deletePhoneverifications(
        @a_2
        request: PhoneVerificationsDeleteRequest
    ): w_2<Unit>
    @KotlinxSerializationApi
    @f_2("/api/phoneverifications")
    suspend fun getPhoneverifications(
    ): w_2<PhoneVerificationsGetResponse>
    @KotlinxSerializationApi
    @o_2("/api/phoneverifications")
    suspend fun postPhoneverifications(
        @a_2
        request: PhoneVerificationsPostRequest
    ): w_2<PhoneVerificationsPostResponse>
    @KotlinxSerializationApi
    @p_2("/api/phoneverifications")
    suspend fun putPhoneverifications(
        @a_2
        request: PhoneVerificationsPutRequest
    ): w_2<Unit>
}
