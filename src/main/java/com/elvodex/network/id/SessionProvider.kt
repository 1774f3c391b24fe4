/*
 * Single-method interface that supplies the session state as a StateFlow of AppId.
 */
package com.elvodex.network.id

import kotlinx.coroutines.flow.StateFlow

fun interface SessionProvider {
    fun getSessionFlow(): StateFlow<AppId>
}
