package com.elvodex.network.id

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The session's user id, kept in its own shared-preferences file so the sign-in survives a restart;
 * the flow starts from the stored id and follows every set and clear.
 */
class PrefsSessionStore(context: Context) : SessionStore {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val authFlow = MutableStateFlow<AuthState>(UserId(prefs.getString(KEY_USER_ID, null).orEmpty()))

    override fun getUserId(): String = authFlow.value.id

    override fun getAuthFlow(): StateFlow<AuthState> = authFlow.asStateFlow()

    override fun setUserId(userId: String) {
        prefs.edit().putString(KEY_USER_ID, userId).apply()
        authFlow.value = UserId(userId)
    }

    override fun clearSession() {
        prefs.edit().remove(KEY_USER_ID).apply()
        authFlow.value = UserId("")
    }

    private companion object {
        const val PREFS_NAME = "session_store"
        const val KEY_USER_ID = "user_id"
    }
}
