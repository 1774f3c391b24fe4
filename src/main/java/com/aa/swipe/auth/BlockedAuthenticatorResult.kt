package com.aa.swipe.auth

/**
 * Authentication for the user has failed because they are blocked
 */
data class BlockedAuthenticatorResult(
        val targetId: String
) : AuthenticatorResult
