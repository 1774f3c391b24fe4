package com.elvodex.network.id

import lu.P_2

interface SessionStore {
    /**
     * This returns plainly, unlike the suspending getUserId extension on P_2<AppId>.
     */
    fun getUserId(): String
    fun getAuthFlow(): P_2<AuthState>
    fun setUserId(userId: String)
    fun clearSession()
}
