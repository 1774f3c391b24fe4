/*
 * Wraps the generated email-verification API in three suspend operations: reading status, starting
 * a verification and validating a code. Each method runs its call through the inherited
 * executeCall, then mapResult applies a mapper extension to turn the generated response into the
 * app's own model.
 */
package com.aa.swipe.network.domains.emailVerification.api

import app.emailverification.mapper.toPostRequest
import app.emailverification.mapper.toPutRequest
import app.emailverification.mapper.toStatusResponse
import app.emailverification.mapper.toInitiateResponse
import app.emailverification.mapper.toValidateResponse
import javax.inject.Provider
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationStatusResponse
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationType
import com.aa.swipe.network.domains.emailVerification.model.InitiateEmailVerificationsRequest
import com.aa.swipe.network.domains.emailVerification.model.InitiateEmailVerificationsResponse
import com.aa.swipe.network.domains.emailVerification.model.ValidateEmailVerificationRequest
import com.aa.swipe.network.domains.emailVerification.model.ValidateEmailVerificationResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.account._api.EmailverificationsApi

/**
 * The Provider goes to the base service, and each call reaches the API through getApi() instead of
 * holding an instance here.
 */
class EmailVerificationRepository(
    api: Provider<EmailverificationsApi>
) : BaseRetrofitService<EmailverificationsApi>(api) {

    /**
     * maxResults is passed unchanged as the call's argument, so the default sends 1.
     */
    suspend fun getEmailVerificationStatus(maxResults: Int = 1): ApiResponse<EmailVerificationStatusResponse> {
        return executeCall {
            getApi().getEmailverifications(maxResults)
        }.mapResult { it.toStatusResponse() }
    }

    suspend fun initiateEmailVerification(verificationType: EmailVerificationType): ApiResponse<InitiateEmailVerificationsResponse> {
        return executeCall {
            // The app-level request is built and converted to the generated POST type inside the
            // executeCall block, just before the call.
            val postRequest = InitiateEmailVerificationsRequest(verificationType).toPostRequest()
            getApi().postEmailverifications(postRequest)
        }.mapResult { it.toInitiateResponse() }
    }

    suspend fun validateEmailVerification(
        token: String,
        verificationType: EmailVerificationType
    ): ApiResponse<ValidateEmailVerificationResponse> {
        return executeCall {
            // The token is sent in the request's code field, alongside the given verification
            // type, then converted to the generated PUT type.
            val putRequest = ValidateEmailVerificationRequest(
                code = token,
                verificationType = verificationType
            ).toPutRequest()
            getApi().putEmailverifications(putRequest)
        }.mapResult { it.toValidateResponse() }
    }
}
