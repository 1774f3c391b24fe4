/*
 * Suspends until the auth state flow holds a valid state, then returns it.
 */
package com.elvodex.network.id

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow

suspend fun StateFlow<AuthState>.awaitAuthState(): AuthState = first { state -> state.isValid() }
