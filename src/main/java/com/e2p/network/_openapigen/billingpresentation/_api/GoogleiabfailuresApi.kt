package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * A suspend call that must run inside a coroutine; its wrapped result is Unit, so there is no
 * response data.
 */
interface GoogleiabfailuresApi {
    /**
     * Posts Google IAB failures
     */
    @KotlinxSerializationApi
    @o_2("/api/googleiabfailures")
    suspend fun postGoogleiabfailures(
        @a_2 request: GoogleIABFailuresPostRequest,
    ): w_2<Unit>
}
