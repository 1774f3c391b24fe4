package com.elvodex.network.id

import lu.E
import lu.P_2

/**
 * This has the same shape as awaitSessionState, but the condition passed to E is isValid().
 */
suspend fun P_2<AuthState>.awaitAuthState(): AuthState = E { state -> state.isValid() }
