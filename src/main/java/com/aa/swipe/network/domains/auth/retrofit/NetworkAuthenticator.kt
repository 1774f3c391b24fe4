/*
 * Decides, for each 401 response OkHttp hands to an Authenticator, whether to resend the request
 * with another Authorization token or give up by returning null. authenticateOnce runs in a
 * surface context and authenticateLocked turns away auth endpoints, other hosts and anonymous
 * users before handleUnauthorized runs under refreshLock. That method first retries with a stored
 * token that differs from the header sent, and otherwise refreshes through AuthService, saving the
 * new token and tagging the retry with RefreshTag so a second 401 ends the loop. The failedRefresh
 * field, read and written only under refreshLock, holds back repeat refreshes after a transient
 * failure. Most outcomes are reported to authDiagnostics through logDecision.
 */
package com.aa.swipe.network.domains.auth.retrofit

import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.Authenticator
import android.os.SystemClock
import javax.inject.Provider
import auth2.AuthToken
import com.aa.swipe.network.domains.auth.model.AuthAccountStatus
import com.aa.swipe.network.domains.auth.model.AuthenticatedRefreshResult
import com.aa.swipe.network.domains.auth.service.AuthService
import com.elvodex.network.id.SessionStore
import config.NetworkConfigUpdater
import app.auth.diagnostics.AuthDxApi
import app.auth.diagnostics.AuthTraceListener
import app.auth.diagnostics.CallerHolder
import app.auth.diagnostics.RefreshTag
import app.auth.diagnostics.RequestLabeler
import diagnostics.ResponseAttempts
import app.auth.diagnostics.StackResolver
import app.auth.diagnostics.SurfaceContext
import kotlinx.coroutines.runBlocking
import app.network.json.GenericApiErrorParser
import logging.Logger
import auth.diagnostics.DiagnosticsSink
import token.TokenStore

/**
 * The elapsedRealtime parameter defaults to SystemClock.elapsedRealtime, a monotonic clock, so
 * backoff timing is unaffected by changes to the wall clock; passing another function lets the
 * clock be controlled.
 */
internal class NetworkAuthenticator(
    private val authService: Provider<AuthService>,
    private val credentialsManager: TokenStore,
    private val sessionExpirationUseCase: DiagnosticsSink,
    private val networkConfigUpdater: NetworkConfigUpdater,
    private val userIdProvider: SessionStore,
    private val logger: Logger,
    private val authDiagnostics: AuthTraceListener,
    private val elapsedRealtime: () -> Long = { SystemClock.elapsedRealtime() },
) : Authenticator {
    companion object {
        private const val TAG = "NetworkAuthenticator"
        /**
         * Example: a refresh that failed transiently at 5000 ms blocks further refreshes from the
         * same stored token until the clock reaches 15000 ms.
         */
        private const val FAILED_REFRESH_BACKOFF_MS = 10_000L
    }

    // Set after a transient refresh failure and cleared after any server response, so only
    // network-level failures start the backoff.
    private var failedRefresh: FailedRefresh? = null

    private class FailedRefresh(val from: String, val atMs: Long)

    // Shared by this instance and by every Authenticator built by createAuthenticator, so
    // concurrent 401s refresh one at a time; later waiters then find the newly saved token and
    // take the retry_stored path instead of refreshing again.
    private val refreshLock = Any()

    // A missing header gives false, because null == true fails. Example: header "A" with stored
    // token "B" gives true, and an empty stored token always gives false.
    fun isAuthHeaderStale(
        originalRequest: Request,
        storedAuthToken: String,
    ): Boolean =
        storedAuthToken.isNotEmpty() &&
            originalRequest.e("Authorization")?.let { it != storedAuthToken } == true

    // Walks the chain made by repeatedly applying L() until it yields null, and is true if any
    // link carries a RefreshTag with reason post_refresh, as set by retryWithToken after a
    // successful refresh.
    fun hasPostRefreshTag(response: Response): Boolean =
        generateSequence(response) { it.L() }.any {
            it.P().k(RefreshTag::class.java)?.reason == "post_refresh"
        }

    // A plain substring test on the whole URL string, so any URL containing "/api/auth" matches,
    // including query text.
    fun isAuthRequest(request: Request): Boolean = request.m().toString().contains("/api/auth")

    // Default entry point: binds the stack "swipe" and a session check that never reports a
    // missing session.
    override fun a(
        route: Route?,
        response: Response,
    ): Request? = authenticateOnce(response, "swipe") { false }

    // The returned Authenticators share this instance's lock and backoff state, so refreshes
    // across stacks are serialized too.
    fun createAuthenticator(
        stack: String,
        hasNoSession: () -> Boolean,
    ): Authenticator =
        Authenticator { _, response ->
            authenticateOnce(response, stack, hasNoSession)
        }

    /**
     * @param stack The stack this authenticator is bound to.
     * @param hasNoSession Returns true when there is no session.
     *                     A 401 arriving with no session is not treated
     *                     as an expired session to refresh.
     */
    fun authenticateOnce(
        response: Response,
        stack: String,
        hasNoSession: () -> Boolean,
    ): Request? =
        SurfaceContext.runWithSurface(StackResolver.resolve(response.P(), stack)) {
            authenticateLocked(response, stack, hasNoSession)
        }

    private fun authenticateLocked(
        response: Response,
        stack: String,
        hasNoSession: () -> Boolean,
    ): Request? {
        val request = response.P()
        if (isAuthRequest(request)) {
            logDecision(request, response, "skip_auth_call", stack)
            return null
        }
        // Authenticator is per-stack; only handle refresh for requests to this stack's API.
        if (!networkConfigUpdater.config().host().equals(request.m().h(), ignoreCase = true)) {
            logDecision(request, response, "skip_domain", stack)
            return null
        }
        // Checked before taking the lock, so anonymous 401s never wait behind a refresh in
        // progress.
        if (userIdProvider.userId.isBlank()) {
            logger.info(
                TAG,
                "401 with no userId (anonymous session) — skipping token refresh",
            )
            logDecision(request, response, "skip_anon", stack)
            return null
        }
        // Only handleUnauthorized runs under the lock; the earlier checks and their logging run
        // without it.
        return synchronized(refreshLock) {
            handleUnauthorized(
                originalResponse = response,
                stack = stack,
                hasNoSession = hasNoSession,
            )
        }
    }

    private fun logDecision(
        originalRequest: Request,
        response: Response,
        decision: String,
        stack: String,
    ) {
        // runCatching swallows any diagnostics failure, so recording can never change the request
        // returned to OkHttp.
        runCatching {
            val authDx = AuthDxApi.from(originalRequest)
            authDiagnostics.recordRequest(
                label = RequestLabeler.label(originalRequest),
                sentToken = originalRequest.i(),
                headerToken = originalRequest.e("Authorization"),
                attempts = ResponseAttempts.attemptCount(response),
                decision = decision,
                stack = stack,
                pkg = authDx.pkg,
                endpoint = authDx.api,
            )
        }
    }

    // Builds a copy of the request with the Authorization header replaced and a RefreshTag
    // attached. A retry_stored tag gets the timestamp -1, while other reasons get the current
    // elapsed time; attempt is carried through unchanged.
    private fun retryWithToken(
        originalRequest: Request,
        updatedAuthToken: String,
        reason: String,
        attempt: Int,
        stack: String,
    ): Request =
        originalRequest
            .j()
            .m("Authorization", updatedAuthToken)
            .r(
                RefreshTag::class.java,
                RefreshTag(
                    reason,
                    stack,
                    if (reason == "retry_stored") -1L else elapsedRealtime(),
                    attempt,
                ),
            ).b()

    // Any Exception becomes NetworkError. Because the call returns a Retrofit Response, HTTP error
    // statuses arrive as ServerResponse rather than as exceptions.
    private fun refreshAuthToken(authService: Provider<AuthService>): RefreshResult {
        return try {
            RefreshResult.ServerResponse(authService.get().refreshAuth())
        } catch (e: Exception) {
            logger.error(TAG, e, "Exception during token refresh — treating as transient network error")
            RefreshResult.NetworkError
        }
    }

    private sealed interface RefreshResult {
        data class ServerResponse(
            val response: retrofit2.Response<AuthenticatedRefreshResult>,
        ) : RefreshResult

        data object NetworkError : RefreshResult
    }

    private fun handleUnauthorized(
        originalResponse: Response,
        stack: String,
        hasNoSession: () -> Boolean,
    ): Request? {
        val request = originalResponse.P()

        if (hasNoSession()) {
            logDecision(request, originalResponse, "logged_out", stack)
            return null
        }

        // Example: an attempt count of 1 on this response gives attempt 2 on the retried request.
        val attempt = ResponseAttempts.attemptCount(originalResponse) + 1

        // Read under the lock, so it sees any token saved by a refresh that just finished on
        // another thread.
        val storedToken = credentialsManager.tag

        // Runs before the blank check. With an empty stored token this test is false, so execution
        // falls through to expire_blank.
        if (isAuthHeaderStale(request, storedToken)) {
            logDecision(request, originalResponse, "retry_stored", stack)
            return retryWithToken(request, storedToken, "retry_stored", attempt, stack)
        }

        if (storedToken.isEmpty()) {
            logger.info(TAG, "[DbException] Stored access token is blank — triggering session expiration")
            logDecision(request, originalResponse, "expire_blank", stack)
            sessionExpirationUseCase.report("[DbException] Stored Access Token is blank", stack)
            return null
        }

        // A 401 on a request already retried with a refreshed token is not refreshed again.
        if (hasPostRefreshTag(originalResponse)) {
            logDecision(request, originalResponse, "post_refresh_401", stack)
            return null
        }

        // Backoff applies only while the stored token is the one whose refresh failed; a token
        // replaced meanwhile may be refreshed at once.
        failedRefresh
            ?.takeIf { it.from == storedToken && elapsedRealtime() - it.atMs < FAILED_REFRESH_BACKOFF_MS }
            ?.let {
                logDecision(request, originalResponse, "refresh_backoff", stack)
                return null
            }

        logDecision(request, originalResponse, "refresh", stack)
        // The caller label is set only for the duration of the refresh. The finally block clears
        // it and records the trace even if an Error escapes, since refreshAuthToken catches only
        // Exception.
        CallerHolder.caller = if (stack == "e2p") "e2p_auth" else "swipe_auth"
        authDiagnostics.recordStackSnapshot(stack)
        val refreshResult =
            try {
                refreshAuthToken(authService)
            } finally {
                authDiagnostics.recordStackTrace(stack)
                CallerHolder.caller = null
            }

        val isTransientError = refreshResult is RefreshResult.NetworkError
        failedRefresh =
            if (isTransientError) {
                FailedRefresh(from = storedToken, atMs = elapsedRealtime())
            } else {
                null
            }

        if (isTransientError) {
            logger.info(
                TAG,
                "Token refresh failed due to transient error — suppressing logout, returning null",
            )
            return null
        }

        // Only ServerResponse can reach this point, because NetworkError returned above.
        val serverResponse = (refreshResult as RefreshResult.ServerResponse).response
        val body = serverResponse.a()
        val loginDisabled = body?.loginDisabled

        // RequireTwoFactorAuth does NOT carry a new token — a 2FA challenge is pending, not rejected.
        // Checked before the newToken null-check so the null token doesn't falsely trigger session expiration.
        if (loginDisabled == AuthAccountStatus.RequireTwoFactorAuth) {
            logger.info(
                TAG,
                "[Require2FA] 2FA challenge pending — suppressing logout, returning null",
            )
            return null
        }

        // Active and Unknown map to null, so those statuses go on to the new-token check.
        val loginDisabledType = loginDisabled?.let(::describeLoginDisabled)
        if (loginDisabledType != null) {
            logger.info(TAG, "[AccountStatus] loginDisabled=$loginDisabled — triggering session expiration")
            sessionExpirationUseCase.report(loginDisabledType, stack)
            return null
        }

        val newToken = body?.newToken
        if (body != null && newToken != null) {
            // The stored token is passed as the expected current value; per the log below, false
            // means the credential was cleared or replaced meanwhile. runBlocking blocks the
            // OkHttp thread while refreshLock is held.
            val saved =
                runBlocking {
                    credentialsManager.replaceToken(
                        TAG,
                        storedToken,
                        AuthToken(newToken, body.requiresLivenessVerification),
                    )
                }
            if (!saved) {
                logger.info(
                    TAG,
                    "Refreshed token discarded — the credential was cleared or replaced meanwhile",
                )
                return null
            }
            logger.debug(TAG, "Token refresh succeeded — saved new token")
            // The post_refresh tag makes a further 401 on this retry stop at the hasPostRefreshTag
            // check.
            return retryWithToken(request, newToken, "post_refresh", attempt, stack)
        }

        // The message may be null, and then the report reads "[ApiException] null".
        val errorMessage =
            serverResponse.d()?.s()
                ?.let { GenericApiErrorParser.parseGenericApiError(it)?.message }
        logger.info(TAG, "[ApiException] Server rejected refresh, no token returned: $errorMessage")
        sessionExpirationUseCase.report("[ApiException] $errorMessage", stack)
        return null
    }

    // A non-null string is the reason passed to session expiration. The when has no else branch,
    // so adding a status to AuthAccountStatus fails compilation until it is mapped here.
    private fun describeLoginDisabled(status: AuthAccountStatus): String? =
        when (status) {
            AuthAccountStatus.Active, AuthAccountStatus.Unknown -> null
            AuthAccountStatus.Disabled -> "[AccountDisabled] Account has been disabled"
            AuthAccountStatus.Resigned -> "[AccountResigned] Account has been resigned"
            AuthAccountStatus.RegisteredSexOffender -> "[AccountRSO] Account flagged as registered sex offender"
            AuthAccountStatus.IsInWatchList -> "[AccountWatchList] Account is on watch list"
            AuthAccountStatus.RequireRecaptcha -> "[RequireRecaptcha] Recaptcha required — not yet supported, logging out"
            AuthAccountStatus.RequireTwoFactorAuth -> null
        }
}
