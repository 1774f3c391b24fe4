/*
 * Wraps the generated account, onboarding and survey APIs in suspend calls that return ApiResponse
 * values. Most methods turn a DTO into a generated request with a mapper, run the call inside the
 * inherited executeCall, and then either map the typed body into a domain result with mapResult
 * or, when no body is needed, strip it with toVoidResponse and pass expectsNoContent = true. The
 * accounts API goes to the base class and is reached through its api member. The other APIs are
 * held as providers and resolved with get() inside each call block.
 */
package com.aa.swipe.network.domains.onboarding.service

import okhttp3.ResponseBody.Companion.toResponseBody

import javax.inject.Provider

import app.onboarding.mapper.toAccountRegistrationResult
import app.onboarding.mapper.toAccountsPostRequest
import app.onboarding.mapper.toRegistrationSurveyPostRequest
import app.onboarding.mapper.toSurveyAnswerResult
import app.onboarding.mapper.toUserNotificationSettingsPutRequest
import app.onboarding.mapper.toUsersValidateAgeRequest
import app.onboarding.mapper.toUsersValidateCredentialsRequest
import app.onboarding.mapper.toValidateCredentialsResult
import app.onboarding.mapper.toUsersValidateFirstNamePostRequest

import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto
import com.aa.swipe.network.domains.onboarding.dto.EmailOptInDto
import com.aa.swipe.network.domains.onboarding.dto.PostSurveyDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateAgeDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateCredentialsDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateFirstNameDto
import com.aa.swipe.network.domains.onboarding.model.AccountRegistrationResult
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswerResult
import com.aa.swipe.network.domains.onboarding.model.ValidateCredentialsResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.e2p.network._openapigen.account._api.AccountsApi
import com.e2p.network._openapigen.account._api.UsernotificationsettingsApi
import com.e2p.network._openapigen.account._api.UsersValidateCredentialsApi
import com.e2p.network._openapigen.account._api.UsersValidateFirstNameApi
import com.e2p.network._openapigen.account._api.UsersValidateageApi
import com.e2p.network._openapigen.account._enum.CommunicationType
import com.e2p.network._openapigen.account._enum.NotificationSettingType
import com.e2p.network._openapigen.infrastructure._api.RegistrationsurveyApi
import com.e2p.network._openapigen.infrastructure._api.RegistrationsurveyconfigApi

class OnboardingRepository internal constructor(
    accountsApi: Provider<AccountsApi>,
    private val usersValidateageApi: Provider<UsersValidateageApi>,
    private val usersValidateFirstNameApi: Provider<UsersValidateFirstNameApi>,
    private val usersValidateCredentialsApi: Provider<UsersValidateCredentialsApi>,
    private val userNotificationSettingsApi: Provider<UsernotificationsettingsApi>,
    private val registrationSurveyConfigApi: Provider<RegistrationsurveyconfigApi>,
    private val registrationSurveyApi: Provider<RegistrationsurveyApi>,
) : BaseRetrofitService<AccountsApi>(accountsApi) {
    /** Keeps only the success or error state of [response]; a successful body is dropped. */
    private fun <T> toVoidResponse(response: retrofit2.Response<T>): retrofit2.Response<Void> {
        // Response.success needs a successful raw response and Response.error a failed one, so the
        // branch on isSuccessful keeps each builder paired with a matching raw response. The raw
        // response carries over the status code and headers either way.
        return if (response.isSuccessful) {
            retrofit2.Response.success(null, response.raw())
        } else {
            // Response.error rejects a null body, so a missing error body becomes an empty body
            // with no media type.
            retrofit2.Response.error(
                response.errorBody() ?: "".toResponseBody(null),
                response.raw(),
            )
        }
    }

    suspend fun validateCredentials(
        authHeader: String,
        validateCredentialsDto: ValidateCredentialsDto,
    ): ApiResponse<ValidateCredentialsResult> {
        val response =
            executeCall {
                // The provider is resolved inside the executeCall block, so obtaining the API
                // happens per call and within whatever handling executeCall applies.
                val api = usersValidateCredentialsApi.get()
                val request = validateCredentialsDto.toUsersValidateCredentialsRequest()
                api.postUsersValidateCredentials(request)
            }
        // Only the typed generated body is converted here; status and error details pass through
        // mapResult unchanged.
        return response.mapResult { it.toValidateCredentialsResult() }
    }

    suspend fun validateFirstName(firstNameDto: ValidateFirstNameDto): ApiResponse<Void> {
        return executeCall(expectsNoContent = true) {
            val api = usersValidateFirstNameApi.get()
            val request = firstNameDto.toUsersValidateFirstNamePostRequest()
            // The success body is dropped to fit ApiResponse<Void>, which leaves only the status
            // and any error body.
            toVoidResponse(api.postUsersValidateFirstName(request))
        }
    }

    suspend fun fetchRegistrationSurveyConfig(): ApiResponse<SurveyAnswerResult> {
        val response =
            executeCall {
                // The fixed argument 100 is the only input to this request; the method takes no
                // parameters.
                registrationSurveyConfigApi.get().getRegistrationsurveyconfig(100)
            }
        return response.mapResult { it.toSurveyAnswerResult() }
    }

    internal suspend fun submitEmailOptIn(optInDto: EmailOptInDto): ApiResponse<Void> {
        return executeCall(expectsNoContent = true) {
            val api = userNotificationSettingsApi.get()
            val request = optInDto.toUserNotificationSettingsPutRequest()
            // The setting type and channel are fixed to TipsAndAnnouncements over Email, so only
            // the request payload mapped from optInDto varies between calls.
            toVoidResponse(
                api.putUsernotificationsettings(
                    NotificationSettingType.TipsAndAnnouncements,
                    CommunicationType.Email,
                    request,
                ),
            )
        }
    }

    internal suspend fun submitSurvey(postSurveyDto: PostSurveyDto): ApiResponse<Void> {
        return executeCall(expectsNoContent = true) {
            val api = registrationSurveyApi.get()
            val request = postSurveyDto.toRegistrationSurveyPostRequest()
            toVoidResponse(api.postRegistrationsurvey(request))
        }
    }

    suspend fun registerAccount(accountRegistrationDto: AccountRegistrationDto): com.aa.swipe.network.retrofit.ApiResponse<AccountRegistrationResult> {
        val response =
            executeCall {
                // The accounts API comes from the base class's api member rather than a provider
                // field held by this class.
                val accountsApi = api
                val request = accountRegistrationDto.toAccountsPostRequest()
                accountsApi.postAccounts(request)
            }
        return response.mapResult { it.toAccountRegistrationResult() }
    }

    /** Maps a successful body with [transform]; a failure is passed on with its error details. */
    fun <A, B> ApiResponse<out A>.mapResult(transform: (A) -> B): ApiResponse<B> {
        return if (isSuccess) {
            // A successful response with null data stays null without calling transform. For
            // example, a success with code 200 and no body becomes a success with null data and
            // code 200.
            ApiResponse.success(data?.let(transform), code)
        } else {
            // The error is rebuilt rather than cast because the data type changes from A to B.
            // Data is set to null while message, error and code are kept.
            ApiResponse.error(
                message,
                null,
                error,
                code,
            )
        }
    }

    suspend fun validateAge(ageDto: ValidateAgeDto): ApiResponse<Void> {
        return executeCall(expectsNoContent = true) {
            val api = usersValidateageApi.get()
            val request = ageDto.toUsersValidateAgeRequest()
            // Like the other no-content calls, success here is judged only by status, since the
            // body is discarded before executeCall sees it.
            toVoidResponse(api.postUsersValidateage(request))
        }
    }
}
