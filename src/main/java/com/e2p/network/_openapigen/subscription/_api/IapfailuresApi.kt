package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The reply body is typed Unit, so callers learn only the outcome of the report.
 */
interface IapfailuresApi {
    /**
     * Submit information related to the failure of an in-app purchase transaction
     *
     * @param request
     */
    @KotlinxSerializationApi
    @POST("/api/iapfailures")
    suspend fun postIapfailures(@Body request: IAPFailuresPostRequest): Response<Unit>
}
