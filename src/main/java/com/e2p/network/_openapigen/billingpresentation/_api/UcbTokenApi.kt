package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import http.ApiResponse
import httpannotations.ActionDispatcher
import httpannotations.ApiPath

public interface UcbTokenApi {
    /**
     * The result type is Unit, so callers get no decoded response body.
     */
    @ApiPath("/api/ucb/token")
    @KotlinxSerializationApi
    public suspend fun postUcbToken(@ActionDispatcher `request`: UcbTokenRequest): ApiResponse<Unit>
}
