/*
 * Published instead of creating a missing or deleted account; carries the token.
 */
package com.aa.swipe.auth

data class NewFacebookAccountResult(
        val token: AccessToken?
) : AuthenticatorResult
