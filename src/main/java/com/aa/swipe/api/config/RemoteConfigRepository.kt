/*
 * Declares the remote configuration contract: a refresh call reporting success and lookup of
 * string values by key.
 */
package com.aa.swipe.api.config

interface RemoteConfigRepository {
    suspend fun update(): Boolean

    suspend fun getString(id: String): String?

    companion object {
        const val TAG = "RemoteConfig"
    }
}
