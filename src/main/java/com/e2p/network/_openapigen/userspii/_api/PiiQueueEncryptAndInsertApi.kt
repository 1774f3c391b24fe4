package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface PiiQueueEncryptAndInsertApi {
    /**
     * The path uses the "/piiQueue" prefix, not "/pii". The function suspends, so it must be
     * called from a coroutine.
     */
    @o_2("/piiQueue/encryptAndInsert")
    @KotlinxSerializationApi
    suspend fun postPiiQueueEncryptAndInsert(@a_2 request: UserEncryptedValuePostRequest): w_2<UserEncryptedValuePostResponse>
}
