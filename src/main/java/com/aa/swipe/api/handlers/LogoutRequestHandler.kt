package com.aa.swipe.api.handlers

import apiresult.ApiError
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.model.BaseModel
import com.aa.swipe.network.retrofit.ApiResponse
import network.ApiClient
import requests.LogoutRequest

/**
 * DELETE /api/authenticate: ends the session on the server. Success carries no data.
 */
class LogoutRequestHandler : RequestHandler<LogoutRequest, BaseModel>() {
    override fun newInstance(): RequestHandler<LogoutRequest, BaseModel> = LogoutRequestHandler()

    override fun handle(dataRequest: LogoutRequest): ApiResponse<BaseModel> {
        ApiClient.getInstance().newCall("DELETE", "api/authenticate").execute().use { response ->
            return if (response.isSuccessful) ApiResponse(dataRequest, null as BaseModel?)
            else ApiResponse(dataRequest, ApiError(response.body?.string() ?: "Unable to log out."))
        }
    }
}
