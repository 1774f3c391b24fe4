package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import responses.ApiResponse
import http.ActionDispatcher
import http.Post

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
    @Post("/api/iapfailures")
    suspend fun postIapfailures(@ActionDispatcher request: IAPFailuresPostRequest): ApiResponse<Unit>
}
