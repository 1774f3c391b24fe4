/*
 * Throwable carrying a parsed OAuth error body, whose error and description form its message.
 */
package io.wondrous.sns.oauth

class OAuthError internal constructor(
    val response: OAuthErrorResponse
) : Error("OAuth exchange failed: ${response.getError()}, ${response.getErrorDescription()}")
