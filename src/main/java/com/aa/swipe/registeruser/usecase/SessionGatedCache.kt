/*
 * Buffers one value until the session is logged in, then hands it to the subclass's persistValue;
 * submitValue caches the value and commits it in one call.
 */
package com.aa.swipe.registeruser.usecase

import com.aa.swipe.session.manager.SessionManager

abstract class SessionGatedCache<T>(private val session: SessionManager) {
    private var cachedValue: T? = null

    fun setCachedValue(value: T?) {
        cachedValue = value
    }

    suspend fun submitValue(value: T?): Boolean {
        setCachedValue(value)
        return commitCachedValue()
    }

    suspend fun commitCachedValue(): Boolean {
        if (!session.isLoggedIn) {
            return false
        }

        val committed = persistValue(cachedValue)
        // A failed persist keeps the value, so a later commitCachedValue call retries it.
        if (committed) {
            cachedValue = null
        }
        return committed
    }

    abstract suspend fun persistValue(value: T?): Boolean
}
