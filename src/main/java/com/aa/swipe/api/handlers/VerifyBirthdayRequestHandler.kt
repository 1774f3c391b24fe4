package com.aa.swipe.api.handlers

import apiresult.ApiError
import com.aa.swipe.api.ApiErrorType
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.data.request.VerifyBirthdayRequest
import com.aa.swipe.network.moshi.UTCDateSerializer
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import com.aa.swipe.util.ParserUtil
import java.net.URLEncoder
import network.ApiClient

/**
 * GET /api/verify/birthday (SwipeApi.verifyBirthday): whether the birth date may register, with the device's advertising
 * id. A refusal carries its reason code (ApiErrorType: an invalid or an inappropriate birthday). 401/403 raise
 * [AuthenticationException].
 */
class VerifyBirthdayRequestHandler : RequestHandler<VerifyBirthdayRequest, EmptyResponse>() {
    override fun newInstance(): RequestHandler<VerifyBirthdayRequest, EmptyResponse> = VerifyBirthdayRequestHandler()

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: VerifyBirthdayRequest): ApiResponse<EmptyResponse> {
        val dob = URLEncoder.encode(UTCDateSerializer.format(dataRequest.dob), "UTF-8")
        val deviceId = URLEncoder.encode(dataRequest.advertisingId, "UTF-8")
        ApiClient.getInstance().newCall("GET", "api/verify/birthday?dob=$dob&deviceId=$deviceId").execute().use { response ->
            return when {
                response.code == 401 || response.code == 403 -> throw AuthenticationException("verifyBirthday")
                response.isSuccessful -> ApiResponse(dataRequest, EmptyResponse())
                else -> {
                    val (code, text) = ParserUtil.parseReasonCode(response.body?.string().orEmpty())
                    ApiResponse(dataRequest, ApiError(text, ApiErrorType.entries.firstOrNull { it.reasonCode == code }))
                }
            }
        }
    }
}
