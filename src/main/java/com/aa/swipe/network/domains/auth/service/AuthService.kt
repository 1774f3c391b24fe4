/*
 * Wraps generated clients for anonymous, Google, SMS and two-factor authentication, and for phone
 * countries, behind suspend methods that each return an ApiResponse. Each method builds a request
 * from its DTO and calls one client. mapOpenApiResponse turns the body into a domain model, and
 * executeOpenApiCall converts success, HTTP errors and thrown exceptions into ApiResponse.
 * refreshAuth instead runs a blocking call with a timeout and returns the mapped Response itself.
 * The class keeps no mutable state, and authHeader is passed on only by the two SMS methods.
 */
package com.aa.swipe.network.domains.auth.service

import android.util.Log
import app.auth.mapping2.toAnonymousLoginResult
import app.auth.mapping2.toAnonymousPostRequest
import app.auth.mapping2.toAuthenticatedRefreshResult
import app.auth.mapping2.toGoogleAuthResult
import app.auth.mapping2.toGooglePostRequest
import app.auth.mapping2.toPhoneCountries
import app.auth.mapping2.toPhoneNumberPostRequest
import app.auth.mapping2.toPhoneNumberPutRequest
import app.auth.mapping2.toRequestTwoFactorCodeResult
import app.auth.mapping2.toSmsCodeRequestResult
import app.auth.mapping2.toSmsCodeResult
import app.auth.mapping2.toTwoFactorMethodsResult
import app.auth.mapping2.toTwoFactorPostRequest
import app.auth.mapping2.toTwoFactorPutRequest
import app.network.json.GenericApiErrorParser
import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.network.domains.auth.dto.RequestSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.RequestTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.model.AnonymousLoginResult
import com.aa.swipe.network.domains.auth.model.AuthRequestTwoFactorCodeResult
import com.aa.swipe.network.domains.auth.model.AuthTwoFactorMethodsResult
import com.aa.swipe.network.domains.auth.model.AuthenticatedRefreshResult
import com.aa.swipe.network.domains.auth.model.GoogleAuthDto
import com.aa.swipe.network.domains.auth.model.GoogleAuthResult
import com.aa.swipe.network.domains.auth.model.PhoneCountries
import com.aa.swipe.network.domains.auth.model.SmsCodeResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.e2p.network._openapigen.account._api.Auth2faApi
import com.e2p.network._openapigen.account._api.AuthAnonymousApi
import com.e2p.network._openapigen.account._api.AuthAnonymousPostRequest
import com.e2p.network._openapigen.account._api.AuthApi
import com.e2p.network._openapigen.account._api.AuthGoogleApi
import com.e2p.network._openapigen.account._api.AuthPasswordResetApi
import com.e2p.network._openapigen.geo._api.PhoneCountriesApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * All dependencies are read-only clients. authRefreshCallApi differs from the others because it
 * yields a Call that refreshAuth executes itself, not a suspend Response.
 */
class AuthService(
    private val authAnonymousApi: AuthAnonymousApi,
    private val authApi: AuthApi,
    private val affinityNetworkApi: AffinityNetworkApi,
    private val phoneCountriesApi: PhoneCountriesApi,
    private val authRefreshCallApi: AuthRefreshCallApi,
    private val authPasswordResetApi: AuthPasswordResetApi,
    private val auth2faApi: Auth2faApi,
    private val authGoogleApi: AuthGoogleApi,
) {
    suspend fun loginAnonymous(
        authHeader: String,
        anonymousLoginDto: AnonymousLoginDto?,
    ): ApiResponse<AnonymousLoginResult> =
        executeOpenApiCall {
            // A null DTO still sends a request, built with the literal argument 0.
            val requestBody =
                anonymousLoginDto?.toAnonymousPostRequest() ?: AuthAnonymousPostRequest(0)

            // authHeader is accepted but not sent with this request.
            authAnonymousApi
                .postAuthAnonymous(requestBody)
                .mapOpenApiResponse { it.toAnonymousLoginResult() }
        }

    suspend fun loginWithGoogle(
        authHeader: String,
        googleAuthDto: GoogleAuthDto,
    ): ApiResponse<GoogleAuthResult> =
        executeOpenApiCall {
            authGoogleApi
                .postAuthGoogle(googleAuthDto.toGooglePostRequest())
                .mapOpenApiResponse { it.toGoogleAuthResult() }
        }

    suspend fun getPhoneCountries(): ApiResponse<PhoneCountries> =
        executeOpenApiCall {
            phoneCountriesApi
                .getPhoneCountries()
                .mapOpenApiResponse { it.toPhoneCountries() }
        }

    // Runs the call and converts its response into an ApiResponse; any exception becomes a network failure.
    private suspend fun <T> executeOpenApiCall(
        ignoreResponseBody: Boolean = false,
        call: suspend () -> Response<T>,
    ): ApiResponse<T> {
        return try {
            // If call() throws, the failed async child rethrows from await and then leaves
            // supervisorScope, so the exception reaches the catch blocks below.
            val result = supervisorScope {
                async {
                    val response = call()
                    // A non-2xx status, or a 2xx with a rejected null body, falls through to the
                    // error branch.
                    if (response.isSuccessful) {
                        val body = response.body()
                        // A successful response with a null body is reported as an error unless
                        // ignoreResponseBody is set. For callers that keep the default, a
                        // body that mapOpenApiResponse turned into null also fails. The message
                        // then falls through to the status text or "HTTP 200".
                        if (body != null || ignoreResponseBody) {
                            return@async ApiResponse.success(body, response.code())
                        }
                    }
                    // string() consumes the error body, so it is read once and the text is reused
                    // for both parsing and the fallback message.
                    val errorBody = response.errorBody()?.string()
                    val parsedError = if (errorBody != null) GenericApiErrorParser.parseGenericApiError(errorBody) else null
                    // Prefer the parsed API error message, then the raw error body, then the HTTP status message.
                    val msg = parsedError?.message?.takeIf { it.isNotBlank() }
                        ?: errorBody?.takeIf { it.isNotBlank() }
                        ?: response.message().takeIf { it.isNotBlank() }
                        ?: "HTTP ${response.code()}"
                    // The HTTP status code is kept on the error, so callers can tell server
                    // failures from the code -1 used for thrown exceptions.
                    ApiResponse.error(
                        message = msg,
                        data = null,
                        error = parsedError,
                        code = response.code()
                    )
                }.await()
            }
            result
        } catch (e: CancellationException) {
            // CancellationException extends Exception, so it must be rethrown before the general
            // catch, or coroutine cancellation would turn into a failure result.
            throw e
        } catch (e: Exception) {
            Log.e("AuthService", e.message, e)
            // For example, an exception with message "timeout" yields "Network call failed
            // [timeout][-1]" with code -1. An exception without a message uses its toString()
            // instead.
            ApiResponse.error(
                message = "Network call failed [${e.message ?: e.toString()}][-1]",
                data = null,
                error = null,
                code = -1
            )
        }
    }

    /**
     * Both the header and the mapped request go to affinityNetworkApi. A null mapped body makes
     * the result an error.
     */
    suspend fun validateSmsCode(
        authHeader: String,
        validateSmsCodeDto: ValidateSmsCodeDto,
    ): ApiResponse<SmsCodeResult> =
        executeOpenApiCall {
            affinityNetworkApi
                .validateSmsCode(authHeader, validateSmsCodeDto.toPhoneNumberPutRequest())
                .mapOpenApiResponse { it.toSmsCodeResult() }
        }

    suspend fun requestTwoFactorCode(
        authHeader: String,
        requestTwoFactorCodeDto: RequestTwoFactorCodeDto,
    ): ApiResponse<AuthRequestTwoFactorCodeResult> =
        executeOpenApiCall {
            auth2faApi
                .postAuth2fa(requestTwoFactorCodeDto.toTwoFactorPostRequest())
                .mapOpenApiResponse { it.toRequestTwoFactorCodeResult() }
        }

    suspend fun requestSmsCode(
        authHeader: String,
        requestSmsCodeDto: RequestSmsCodeDto,
    ): ApiResponse<SmsCodeResult> =
        executeOpenApiCall {
            affinityNetworkApi
                .requestSmsCode(authHeader, requestSmsCodeDto.toPhoneNumberPostRequest())
                .mapOpenApiResponse { it.toSmsCodeRequestResult() }
        }

    suspend fun validateTwoFactorCode(
        authHeader: String,
        validateTwoFactorCodeDto: ValidateTwoFactorCodeDto,
    ): ApiResponse<Unit> =
        executeOpenApiCall(ignoreResponseBody = true) {
            auth2faApi.putAuth2fa(validateTwoFactorCodeDto.toTwoFactorPutRequest())
        }

    /**
     * maxResults defaults to 1 and is passed straight through as the query argument.
     */
    suspend fun getTwoFactorMethods(
        authHeader: String,
        maxResults: Int = 1,
    ): ApiResponse<AuthTwoFactorMethodsResult> =
        executeOpenApiCall {
            auth2faApi
                .getAuth2fa(maxResults)
                .mapOpenApiResponse { it.toTwoFactorMethodsResult() }
        }

    /**
     * On success, transform runs only on a non-null body. The raw OkHttp response is reused, so
     * the status code and headers are preserved. If the body is null or transform returns null,
     * the result is a success with a null body, which executeOpenApiCall reports as an error
     * unless ignoreResponseBody is set.
     */
    private fun <T, R> Response<T>.mapOpenApiResponse(transform: (T) -> R?): Response<R> {
        return if (isSuccessful) {
            val transformed = body()?.let(transform)
            Response.success(transformed, raw())
        } else {
            // Response.error needs a non-null body, so an empty one is substituted when the
            // original has none.
            Response.error(errorBody() ?: "".toResponseBody(), raw())
        }
    }

    // Executes the refresh synchronously with a call timeout.
    fun refreshAuth(): Response<AuthenticatedRefreshResult> {
        // The duration is sent as a string value of seconds.
        val call = authRefreshCallApi.postAuthRefresh(AUTH_DURATION_SECONDS)
        // The timeout covers the whole call. execute() blocks the calling thread for up to 30
        // seconds.
        call.timeout().timeout(REFRESH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        // Unlike the suspend methods, nothing is caught here, so an IOException from execute()
        // reaches the caller, and an HTTP error comes back as an unsuccessful Response.
        return call.execute().mapOpenApiResponse { it.toAuthenticatedRefreshResult() }
    }

    private companion object {
        /**
         * 2700 seconds is 45 minutes.
         */
        const val AUTH_DURATION_SECONDS = "2700"
        const val REFRESH_TIMEOUT_SECONDS = 30L
    }
}
