/*
 * Runs a Google sign-in through the Android Credential Manager and trades the resulting ID token
 * with the backend for a logged-in session. startSignIn launches one coroutine that fetches an
 * anonymous session token; retrieveCredential then requests a Google ID credential;
 * authenticateWithCredential checks its type and extracts the ID token; and requestGoogleLogin
 * posts it and logs the user in through SessionManager. Every failure except a user cancel goes
 * through reportFailure, which logs, emits a GOOGLE_AUTH_FAILED event with phase and error
 * details, resets state to Default and dispatches OnFailure. The sessionToken and attemptNumber
 * fields carry values between these steps and into analytics.
 */
package com.aa.swipe.auth.google.viewmodel

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventBuilder
import auth.facade.AuthServiceDelegate
import com.aa.swipe.R
import com.elvodex.valvolix.ValvoLixAccess
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.auth.google.domain.GoogleAuthException
import com.aa.swipe.auth.google.model.GoogleAuthCommand
import com.aa.swipe.auth.google.model.GoogleAuthState
import com.aa.swipe.auth.sms.domain.SessionTokenUseCase
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.model.AuthGoogleLoginStatus
import com.aa.swipe.network.domains.auth.model.GoogleAuthDto
import com.aa.swipe.network.domains.auth.model.GoogleAuthResult
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.util.AppPreferences
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.coroutine.scope.CoroutineScopeProvider
import app.auth.errors.AuthErrorMapper
import app.auth.errors.DeviceInfo
import analytics.events.AnalyticsEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.time.Duration
import kotlin.time.TimeSource

/**
 * Exposes GoogleAuthState (Default or Loading) and one-shot GoogleAuthCommand results; the screen
 * drives it only through startSignIn and resetAttemptNumber.
 */
class GoogleAuthViewModel(
    private val prefs: AppPreferences,
    private val authRepo: AuthServiceDelegate,
    private val sessionManager: SessionManager,
    private val sessionTokenUseCase: SessionTokenUseCase,
    private val scopeManager: CoroutineScopeProvider,
    private val eventManager: EventTrackingManager,
) : MviViewModel<GoogleAuthState>(GoogleAuthState.Default) {

    /**
     * Holds the running sign-in coroutine so a second startSignIn call can see that one is already
     * in progress.
     */
    private var googleAuthJob: Job? = null
    /**
     * Counts startSignIn launches since the last reset and is sent as "attemptNumber" on every
     * failure event.
     */
    private var attemptNumber = 0
    /**
     * Written at the start of each sign-in and read later by requestGoogleLogin, so it must be set
     * before any credential work runs.
     */
    private var sessionToken: String = ""

    /**
     * No MVI actions are handled; sign-in is started only through startSignIn.
     */
    override suspend fun handleAction(action: MviAction) {}

    /**
     * Callers decide when a new series of attempts begins; for example, after three failed taps
     * followed by a reset, the next failure reports attemptNumber 1.
     */
    fun resetAttemptNumber() { attemptNumber = 0 }

    /**
     * The context is nullable; with a null context the event is sent with an empty parameter map.
     */
    private fun trackEvent(event: AnalyticsEvent, context: Context?) {
        val props = buildMap<String, String> {
            context?.let { putNetworkInfo(it, this) }
        }
        eventManager.track(AnalyticsEventBuilder().setParams(props).setName(event.name).build())
    }

    /**
     * Optional API timing and HTTP status are added only when non-null, so credential-stage
     * failures carry neither key.
     */
    private fun trackFailureEvent(
        event: AnalyticsEvent,
        context: Context,
        phase: String,
        errorType: String,
        message: String,
        apiDuration: Duration? = null,
        httpStatusCode: Int? = null,
    ) {
        val props = buildMap<String, String> {
            put("message", message)
            put("phase", phase)
            put("errorType", errorType)
            put("attemptNumber", attemptNumber.toString())
            put("osVersion", DeviceInfo.osVersion().toString())
            apiDuration?.let { put("apiDuration", it.toString()) }
            httpStatusCode?.let { put("httpStatusCode", it.toString()) }
            putNetworkInfo(context, this)
        }
        eventManager.track(AnalyticsEventBuilder().setParams(props).setName(event.name).build())
    }

    fun startSignIn(context: Context) {
        // Taps while a sign-in is still running are ignored and do not bump attemptNumber.
        if (googleAuthJob?.isActive == true) return
        ValvoLixAccess.resetSessionCache(context)
        attemptNumber += 1
        tag = "GoogleAuthViewModel"
        // The whole flow runs on the provider's IO context inside viewModelScope, so it is
        // cancelled when the ViewModel is cleared.
        googleAuthJob = viewModelScope.launch(scopeManager.ioContext) {
            sessionToken = sessionTokenUseCase.getSessionToken()
            trackEvent(AnalyticsEvent.GOOGLE_AUTH_INITIATED, context)
            // Without a non-blank session token the credential picker is never shown and the
            // failure is reported under the session_token phase.
            if (sessionToken.isNotBlank()) {
                retrieveCredential(context)
            } else {
                reportFailure(
                    context = context,
                    phase = PHASE_SESSION_TOKEN,
                    errorType = "session_token_failure",
                    message = "[SessionToken] Failed to obtain anonymous session token"
                )
            }
        }
    }

    private suspend fun requestGoogleLogin(
        context: Context,
        authDto: GoogleAuthDto,
    ) {
        // The monotonic mark times only the backend call; the duration is reported only when that
        // call fails.
        val startMark = TimeSource.Monotonic.markNow()
        val response = authRepo.loginWithGoogle(sessionToken, authDto)
        val duration = TimeSource.Monotonic.markNow() - startMark
        val authData: GoogleAuthResult? = response.data
        val token = authData?.token ?: ""
        val encryptedUserId = authData?.encryptedUserId ?: ""
        val loginDisabled = authData?.loginDisabled
        val requiresLivenessVerification = authData?.requiresLivenessVerification ?: false

        // Success needs both a successful response and a non-blank token; for example, a
        // successful response with null data yields token "" and is still reported as an api_call
        // failure with its HTTP code.
        if (!response.isSuccessful || token.isBlank()) {
            reportFailure(
                context = context,
                phase = PHASE_API_CALL,
                errorType = AuthErrorMapper.mapNetworkMessage(response.message.orEmpty()),
                message = "[e2ApiException] ${response.message}",
                apiDuration = duration,
                httpStatusCode = response.code,
            )
            return
        }

        // A null loginDisabled also counts as not Active, so such a user takes the refreshSession
        // branch and is flagged for two-factor auth.
        val needsTwoFactorAuth = loginDisabled != AuthGoogleLoginStatus.Active

        if (needsTwoFactorAuth) {
            sessionManager.refreshSession(encryptedUserId, token, requiresLivenessVerification)
        } else {
            sessionManager.login(encryptedUserId, token, requiresLivenessVerification)
            // A failure to reload configurations is only logged and does not turn a completed
            // login into a sign-in failure.
            runCatching { sessionManager.resetConfigurations() }
                .onFailure { Logger.error(tag, it, "Post-login config load failed: ${it.message}") }
        }

        // Both preferences are written on either branch, so the two-factor flag always matches the
        // branch just taken.
        prefs.setGoogleAuthenticated(true)
        prefs.setRequiresTwoFactorAuth(needsTwoFactorAuth)

        // This flag picks between the new-registration and success events and is passed to the
        // screen in OnSuccess.
        val isNewUser = isEncryptedUserIdBlank(encryptedUserId)
        if (isNewUser) {
            trackEvent(AnalyticsEvent.GOOGLE_AUTH_NEW_REG, context)
        } else {
            trackEvent(AnalyticsEvent.GOOGLE_AUTH_SUCCESS, context)
        }

        // State goes back to Default before the success command is dispatched, mirroring the order
        // in reportFailure.
        updateState(GoogleAuthState.Default)
        dispatchCommand(GoogleAuthCommand.OnSuccess(isNewUser))
    }

    /**
     * The same client ID is used for the credential request and sent to the backend in
     * GoogleAuthDto.
     */
    private fun getServerClientId(context: Context): String =
        context.getString(R.string.gauth_client_id)

    private fun buildGoogleIdOption(serverId: String): com.google.android.libraries.identity.googleid.GetGoogleIdOption =
        com.google.android.libraries.identity.googleid.GetGoogleIdOption.Builder().setServerClientId(serverId).build()

    private fun buildCredentialRequest(
        googleIdOption: com.google.android.libraries.identity.googleid.GetGoogleIdOption
    ): GetCredentialRequest = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()

    private suspend fun retrieveCredential(context: Context) {
        // The login request also runs inside this try, so an unexpected exception from it is
        // caught by the generic branch and reported under the credential_retrieval phase.
        val credentialManager = CredentialManager.create(context)
        updateState(GoogleAuthState.Loading)
        try {
            // Clearing runs first in the same try, so if it throws, the ClearCredentialException
            // branch reports it and no credential is requested.
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
            val serverId = getServerClientId(context)
            val googleOption = buildGoogleIdOption(serverId)
            val request = buildCredentialRequest(googleOption)

            val credentialResponse = credentialManager.getCredential(context, request)
            authenticateWithCredential(context, serverId, credentialResponse)
        } catch (e: GetCredentialCancellationException) {
            // A user cancel is tracked as a failure event but is not error-logged and sends no
            // OnFailure command; the state just goes back to Default.
            updateState(GoogleAuthState.Default)
            trackFailureEvent(
                event = AnalyticsEvent.GOOGLE_AUTH_FAILED,
                context = context,
                phase = PHASE_CREDENTIAL_RETRIEVAL,
                errorType = AuthErrorMapper.mapCredentialException(e),
                message = "[GoogleGetCredential] User cancelled: ${e.message ?: ""}",
            )
            Logger.log(tag, "Google sign-in cancelled by user")
        } catch (e: GetCredentialException) {
            reportFailure(
                context = context,
                phase = PHASE_CREDENTIAL_RETRIEVAL,
                errorType = AuthErrorMapper.mapCredentialException(e),
                message = "[GoogleGetCredential] ${e.message ?: ""}",
                throwable = e,
            )
        } catch (e: ClearCredentialException) {
            reportFailure(
                context = context,
                phase = PHASE_CREDENTIAL_RETRIEVAL,
                errorType = "credential_clear_failure",
                message = "[ClearCredentialState] ${e.message ?: ""}",
                throwable = e,
            )
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so the job stops instead of being reported as a
            // sign-in error.
            if (e is CancellationException) throw e
            reportFailure(
                context = context,
                phase = PHASE_CREDENTIAL_RETRIEVAL,
                errorType = "credential_error",
                message = "[GoogleSignInUnexpected] ${e.message ?: ""}",
                throwable = e,
            )
        }
    }

    /**
     * Only a CustomCredential of the Google ID token type goes on to the backend; each other
     * credential kind is reported as credential_type_mismatch in the token_parse phase.
     */
    private suspend fun authenticateWithCredential(
        context: Context,
        serverId: String,
        credential: GetCredentialResponse,
    ) {
        when (val cred = credential.credential) {
            is CustomCredential -> {
                if (cred.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    try {
                        // createFrom reads the credential's data bundle and throws
                        // GoogleIdTokenParsingException when it cannot be read as a Google ID
                        // token credential.
                        val registrationToken = com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.createFrom(cred.data).idToken
                        val authDto = GoogleAuthDto(registrationToken, serverId, "")
                        requestGoogleLogin(context, authDto)
                    } catch (e: GoogleIdTokenParsingException) {
                        reportFailure(
                            context = context,
                            phase = PHASE_TOKEN_PARSE,
                            errorType = "token_parse_error",
                            message = "[GoogleIdTokenParseException] ${e.message ?: ""}",
                            throwable = e,
                        )
                    }
                } else {
                    reportFailure(
                        context = context,
                        phase = PHASE_TOKEN_PARSE,
                        errorType = "credential_type_mismatch",
                        message = "[CredentialTypeCheck] Received Non JWT Token: ${cred.type}",
                    )
                    return
                }
            }

            is PasswordCredential -> {
                reportFailure(
                    context = context,
                    phase = PHASE_TOKEN_PARSE,
                    errorType = "credential_type_mismatch",
                    message = "[CredentialTypeCheck] Received Unsupported PasswordCredential",
                )
                return
            }

            is PublicKeyCredential -> {
                reportFailure(
                    context = context,
                    phase = PHASE_TOKEN_PARSE,
                    errorType = "credential_type_mismatch",
                    message = "[CredentialTypeCheck] Received Unsupported PublicKeyCredential",
                )
                return
            }

            else -> {
                reportFailure(
                    context = context,
                    phase = PHASE_TOKEN_PARSE,
                    errorType = "credential_type_mismatch",
                    message = "[CredentialTypeCheck] Received Unknown Type = ${cred.type}",
                )
                return
            }
        }
    }

    /**
     * With no throwable, a GoogleAuthException built from phase, errorType and message is logged
     * so that every failure has an exception attached.
     */
    private suspend fun reportFailure(
        context: Context,
        phase: String,
        errorType: String,
        message: String,
        throwable: Throwable? = null,
        apiDuration: Duration? = null,
        httpStatusCode: Int? = null,
    ) {
        Logger.error(tag, throwable ?: GoogleAuthException(phase, errorType, message), message)
        trackFailureEvent(
            event = AnalyticsEvent.GOOGLE_AUTH_FAILED,
            context = context,
            phase = phase,
            errorType = errorType,
            message = message,
            apiDuration = apiDuration,
            httpStatusCode = httpStatusCode,
        )
        // State is reset before OnFailure is dispatched, so the screen leaves Loading when it
        // handles the failure.
        updateState(GoogleAuthState.Default)
        dispatchCommand(GoogleAuthCommand.OnFailure)
    }

    /**
     * Adds the networkType and isVpnActive keys into the caller's map, overwriting any earlier
     * values under those keys.
     */
    private fun putNetworkInfo(context: Context, map: MutableMap<String, String>) {
        map["networkType"] = DeviceInfo.networkType(context)
        map["isVpnActive"] = DeviceInfo.isVpnActive(context).toString()
    }

    /**
     * Phase names sent as the "phase" property of failure events, one for each step of the flow.
     */
    companion object {
        private const val PHASE_SESSION_TOKEN = "session_token"
        private const val PHASE_CREDENTIAL_RETRIEVAL = "credential_retrieval"
        private const val PHASE_TOKEN_PARSE = "token_parse"
        private const val PHASE_API_CALL = "api_call"
    }
}
