/*
 * Result for a disabled account, holding the targetId from the failure.
 */
package com.aa.swipe.auth.viewmodel

data class BlockedAuthenticatorResult(val targetId: String) : AuthenticatorResult
