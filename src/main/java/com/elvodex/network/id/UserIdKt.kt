/*
 * Suspends until the AppId flow reports an authenticated state, then returns that state's user id.
 */
package com.elvodex.network.id

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow

suspend fun StateFlow<AppId>.getUserId(): String = awaitSessionState().userId()

suspend fun StateFlow<AppId>.awaitSessionState(): AppId = first { state ->
    state.isAuthenticated()
}
