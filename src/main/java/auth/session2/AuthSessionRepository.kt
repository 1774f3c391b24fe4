/*
 * Given an outgoing request's URL and token, resolveAuthState picks one outcome: a RetryRequest
 * with a token, a TriggerStateChange, or ConnectionUiMapper. A stored token is either reused or,
 * if the request already carried it, replaced through refreshAuthState, which calls the refresh
 * API and maps its reply. With only a device id, an anonymous token is fetched and stored; with
 * neither, logout is triggered.
 */
package auth.session2

import apicall.Dispatcher
import apiconfig.ApiConfiguration
import com.aa.swipe.network.retrofit.ApiResponse
import apiresult.withScope
import app.config3.ConfigSource
import app.gate.ForceUpgrade
import app.gate.LogoutChange
import app.gate.TwoFactorChallenge
import app.gate.VerificationChallenge
import app.gate.VerificationRequired
import app.gate.VerificationStatus
import app.gate.VerificationType
import com.e2p.network._openapigen.account._api.AuthAnonymousApi
import com.e2p.network._openapigen.account._api.AuthAnonymousPostRequest
import com.e2p.network.api.ApiErrorResponseBody
import com.e2p.network.api.auth.AuthTokenRefreshApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.concurrent.TimeUnit

class AuthSessionRepository(
    private val apiConfigurationRepository: ApiConfiguration,
    private val lazyApi: dagger.Lazy<AuthTokenRefreshApi>,
    private val lazyAuthAnonymousApi: dagger.Lazy<AuthAnonymousApi>,
    private val brandDetailsRepository: ConfigSource,
    private val json: Json
) {

    /**
     * Concurrent callers run one at a time, so a caller waiting behind a refresh finds that the
     * newly saved token differs from its own and retries with it instead of refreshing again.
     */
    @Synchronized
    fun resolveAuthState(
        requestUrl: String,
        requestAuthToken: String
    ): BlankUiModel =
        if (requestUrl.contains("/api/auth")) ConnectionUiMapper
        else {
            val authToken: String = apiConfigurationRepository.authToken()
            val deviceId: String = apiConfigurationRepository.deviceId()
            when {
                // Example: the request sent "A" while "B" is stored, so it is retried with "B";
                // matching tokens trigger a refresh.
                authToken.isNotEmpty() ->
                    if (requestAuthToken != authToken) RetryRequest(authToken)
                    else refreshAuthState()

                // A null anonymous token gives ConnectionUiMapper, and the authorization stays
                // cleared.
                deviceId.isNotEmpty() -> fetchAnonymousToken()?.let {
                    apiConfigurationRepository.setAuthorization(it)
                    // The raw token is stored as the authorization, while the retry receives it
                    // combined via withScope with the brand's tokenScope().
                    RetryRequest(it.withScope(brandDetailsRepository.tokenScope()))
                } ?: ConnectionUiMapper

                else -> TriggerStateChange(LogoutChange)
            }
        }

    /**
     * Blocks the calling thread on the suspend call; a non-successful response, a missing body or
     * any thrown exception yields null.
     */
    private fun fetchAnonymousToken(): String? {
        // Clear the authorization before requesting an anonymous token.
        apiConfigurationRepository.setAuthorization("")

        val data = AuthAnonymousPostRequest(
            brandDetailsRepository.brandCode(),
            brandDetailsRepository.clientCode()
        )
        return try {
            runBlocking {
                lazyAuthAnonymousApi.get().postAuthAnonymous(data).takeIf { it.isSuccessful }?.body()?.token
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun refreshAuthState(): BlankUiModel = run {
        val response =
            Dispatcher.toApiResponse { lazyApi.get().postAccountAuthTokenRefresh(TOKEN_REFRESH_INTERVAL_SECONDS).execute() }

        // Any response other than ApiSuccess leaves this null, which leads to logout unless a
        // force upgrade applies.
        val refreshTokenResult = if (response is ApiResponse.ApiSuccess) {
            val data = response.data

            // Numeric login status codes of the refresh response.
            val loginStatus = when (data.loginDisabled) {
                0 -> LoginStatus.Active
                1 -> LoginStatus.Disabled
                2 -> LoginStatus.Blocked
                3 -> LoginStatus.Resigned
                4 -> LoginStatus.RegisteredSexOffender
                5 -> LoginStatus.Unregistered
                7 -> LoginStatus.RequireRecaptcha
                // Code 6 and any unlisted value give null; status is later compared only with
                // RequireTwoFactorAuth.
                8 -> LoginStatus.RequireTwoFactorAuth
                else -> null
            }
            RefreshAuthTokenNetworkResult(
                token = data.token,
                status = loginStatus,
                verifications = data.verifications.orEmpty().map {
                    VerificationChallenge(
                        type = when (it.type) {
                            0 -> VerificationType.Liveness
                            else -> null
                        },
                        status = when (it.status) {
                            0 -> VerificationStatus.NotRequired
                            1 -> VerificationStatus.Required
                            else -> null
                        }
                    )
                }
            )
        } else null

        // Only ApiError bodies are decoded; a parse failure gives null.
        run {
            if (response is ApiResponse.ApiError)
                kotlin.runCatching {
                    json.decodeFromString<ApiErrorResponseBody>(
                        string = response.errorBody?.string() ?: "",
                    )
                }.getOrNull()
            else null
        }.let {
            // A FORCE_UPGRADE key overrides every other outcome; a missing message or details
            // becomes an empty title or url.
            if (it?.key == "FORCE_UPGRADE")
                return@run TriggerStateChange(
                    stateChange = ForceUpgrade(
                        title = it?.message ?: "",
                        url = it?.details ?: ""
                    )
                )
        }

        refreshTokenResult
            ?.let { result ->
                result.token?.let { token ->
                    if (result.status == LoginStatus.RequireTwoFactorAuth)
                        // Two-factor returns before the token is saved.
                        return@run TriggerStateChange(TwoFactorChallenge)

                    // If any verification is Required, the token is saved but not retried, and the
                    // whole list is passed on.
                    result.verifications.firstOrNull { it.status == VerificationStatus.Required }?.let {
                        apiConfigurationRepository.saveAuthToken(
                            token
                        )
                        return@run TriggerStateChange(VerificationRequired(result.verifications))
                    }

                    apiConfigurationRepository.saveAuthToken(token)
                    RetryRequest(token)
                }
            }
            ?: TriggerStateChange(
                stateChange = LogoutChange
            )
    }

    companion object {
        /**
         * 45 minutes is sent as the string "2700" seconds.
         */
        private val TOKEN_REFRESH_INTERVAL_SECONDS =
            TimeUnit.MINUTES.toSeconds(45).toString()
    }
}
