package com.elvodex.network.id

import lu.E
import lu.P_2

/**
 * isAuthenticated() is the only condition passed to E for the session flow.
 */
suspend fun P_2<AppId>.getUserId(): String = awaitSessionState().userId()

suspend fun P_2<AppId>.awaitSessionState(): AppId = E { state ->
    state.isAuthenticated()
}
