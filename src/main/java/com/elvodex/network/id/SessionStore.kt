package com.elvodex.network.id

import kotlinx.coroutines.flow.StateFlow

interface SessionStore {
    /**
     * This returns plainly, unlike the suspending getUserId extension on StateFlow<AppId>.
     */
    fun getUserId(): String
    fun getAuthFlow(): StateFlow<AuthState>
    fun setUserId(userId: String)
    fun clearSession()
}
