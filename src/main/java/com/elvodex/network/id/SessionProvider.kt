package com.elvodex.network.id

import lu.P_2

/**
 * It has a single abstract method, so a lambda that returns the session flow can implement it.
 */
fun interface SessionProvider {
    fun getSessionFlow(): P_2<AppId>
}
