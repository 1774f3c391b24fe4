/*
 * Authenticator result that carries only a target identifier string.
 */
package com.aa.swipe.auth.viewmodel

data class RSOAuthenticatorResult(val targetId: String) : AuthenticatorResult
