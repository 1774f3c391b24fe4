/*
 * Supplies a session token for the auth flow. If the session manager holds empty credentials, it
 * logs in anonymously with the device and app identifiers; otherwise it returns the stored access
 * token. A successful anonymous login stores its token in the session manager. A failed login is
 * logged and yields an empty string rather than an exception.
 */
package com.aa.swipe.auth.sms.domain

import app.useragent.UserAgentBuilder
import auth.facade.AuthServiceDelegate
import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.network.domains.auth.model.AnonymousLoginResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.session.manager.SessionManager
import auth.session.UserCredentials
import com.aa.swipe.api.NetworkConfig
import logging.Logger

class SwipeSessionTokenUseCase(
    private val authRepo: AuthServiceDelegate,
    private val networkConfig: NetworkConfig,
    private val sessionManager: SessionManager
) : SessionTokenUseCase {

    override suspend fun fetchAnonymousToken(): String {
        val dto = AnonymousLoginDto(
            null,
            null,
            networkConfig.deviceId(),
            null,
            null,
            currentToken = null,
            previousUserId = null
        )
        val response: ApiResponse<*> = authRepo.loginAnonymous(
            UserAgentBuilder.joinAuthToken("", networkConfig.appId()),
            dto
        )
        // A null body and a null token both become an empty string, which the blank check below
        // treats as failure.
        val result = (response.data as AnonymousLoginResult?)?.token ?: ""

        if (result.isBlank()) {
            val exception = Exception(
                "Anonymous login failed: [${response.code}] ${response.message}"
            )
            Logger.error(
                "SwipeSessionTokenUseCase",
                exception,
                exception.message ?: ""
            )
            // The blank value is returned unstored, so callers must check it for emptiness.
            return result
        }
        sessionManager.storeAccessToken(result)
        return result
    }

    override suspend fun getSessionToken(): String {
        // Without stored credentials a fresh anonymous token is requested
        return if (sessionManager.state.value is UserCredentials.EmptyCredentials) {
            fetchAnonymousToken()
        } else {
            sessionManager.getAccessToken()
        }
    }
}
