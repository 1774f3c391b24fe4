package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import response.ApiResponse

import request.ActionDispatcher
import request.Delete
import request.Put

/**
 * Both calls share one path; only the HTTP verb picks delete or put, and neither decodes a body.
 */
interface SessionMobileApi {
    @KotlinxSerializationApi
    @Delete("/api/session/mobile")
    suspend fun deleteSessionMobile(): ApiResponse<Unit>

    @KotlinxSerializationApi
    @Put("/api/session/mobile")
    suspend fun putSessionMobile(
        @ActionDispatcher
        request: SessionMobilePutRequest,
    ): ApiResponse<Unit>
}
