/*
 * Models OAuth session state as a closed set: logged in with a user id and token, an error with a
 * code and body, logged out, or unknown. Factory methods build these states from parsed responses,
 * and an error state converts to a throwable OAuthError.
 */
package io.wondrous.sns.oauth

sealed class TmgOAuthStatus {

    data class LoggedIn internal constructor(private val userId: String, private val accessToken: String) : TmgOAuthStatus() {
        fun getAccessToken() = accessToken
        fun getUserId() = userId
    }

    data class Error internal constructor(private val errorCode: Int, private val error: OAuthErrorResponse) : TmgOAuthStatus() {
        fun toOAuthError() = OAuthError(
            error
        )
    }

    object LoggedOut : TmgOAuthStatus()
    object Unknown : TmgOAuthStatus()

    companion object {
        /**
         * Throws IllegalArgumentException when the response lacks a sub or an access token,
         * checking the sub first.
         */
        @JvmStatic
        fun createLoggedIn(response: OAuthResponse) = LoggedIn(
            response.getSub()
                ?: throw IllegalArgumentException("Authenticated response must include a valid user subject"),
            response.getAccessToken()
                ?: throw IllegalArgumentException("Authenticated response must include a valid auth token")
        )
        @JvmStatic
        fun createError(errorCode: Int, response: OAuthErrorResponse) = Error(
            errorCode,
            response
        )
        @JvmStatic
        fun createLoggedOut() = LoggedOut
    }
}
