package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import response.ApiResponse

import request.Get

/**
 * Sends no parameters; the decoded body comes back inside ApiResponse.
 */
interface SessionContextApi {
    @KotlinxSerializationApi
    @Get("/api/session/context")
    suspend fun getSessionContext(): ApiResponse<SessionContextSessionContextResponse>
}
