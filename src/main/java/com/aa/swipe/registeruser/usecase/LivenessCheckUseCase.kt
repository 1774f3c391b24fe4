/*
 * Saves a newly issued auth token, then refreshes authentication on the IO dispatcher to learn
 * whether the account needs liveness verification. The refresh is wrapped with a caller tag and
 * diagnostic stack records. A thrown exception, an unsuccessful response or a missing body all
 * yield null.
 */
package com.aa.swipe.registeruser.usecase

import auth2.AuthToken
import com.aa.swipe.network.domains.auth.service.AuthService
import app.auth.diagnostics.AuthTraceListener
import app.auth.diagnostics.CallerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import token.TokenStore

class LivenessCheckUseCase(
    private val authService: AuthService,
    private val credentialsManager: TokenStore,
    private val authDiagnostics: AuthTraceListener,
) {
    /**
     * Stores the given token, refreshes auth and reports whether liveness verification is required.
     * Returns null when the refresh fails.
     */
    suspend fun checkLiveness(authToken: String): Boolean? {
        // Runs in the caller's coroutine context, before the switch to Dispatchers.IO.
        credentialsManager.setToken(AuthToken(authToken))
        return withContext(Dispatchers.IO) {
            try {
                val response = try {
                    CallerHolder.setCaller("swipe_reg_liveness")
                    authDiagnostics.recordStackSnapshot("swipe")
                    authService.refreshAuth()
                } finally {
                    authDiagnostics.recordStackTrace("swipe")
                    CallerHolder.setCaller(null)
                }

                if (response.isSuccessful) response.body()?.requiresLivenessVerification else null
            } catch (e: Exception) {
                null
            }
        }
    }
}
