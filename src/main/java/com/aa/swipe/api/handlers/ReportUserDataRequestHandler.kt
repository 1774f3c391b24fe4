package com.aa.swipe.api.handlers

import apiresult.ApiError
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import network.ApiClient
import org.json.JSONObject
import requests.ReportUserDataRequest

/**
 * POST /api/user/{id}/report (SwipeApi.reportUser) with a ReportDTO body: the concern's report
 * type code as "reason" and its free text as "details". 401/403 (no or expired session) raise
 * [AuthenticationException].
 */
class ReportUserDataRequestHandler : RequestHandler<ReportUserDataRequest, EmptyResponse>() {
    override fun newInstance(): RequestHandler<ReportUserDataRequest, EmptyResponse> = ReportUserDataRequestHandler()

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: ReportUserDataRequest): ApiResponse<EmptyResponse> {
        val concern = dataRequest.report.concern
        val body = JSONObject()
            .put("details", concern?.detail ?: JSONObject.NULL)
            .put("reason", concern?.reportType?.toString() ?: JSONObject.NULL)
            .toString()
        ApiClient.getInstance().newCall("POST", "api/user/${dataRequest.report.userId}/report", body).execute().use { response ->
            return when {
                response.code == 401 || response.code == 403 -> throw AuthenticationException("reportUser")
                response.isSuccessful -> ApiResponse(dataRequest, EmptyResponse())
                else -> ApiResponse(dataRequest, ApiError(response.body?.string() ?: "Unable to report user."))
            }
        }
    }
}
