package com.aa.swipe.firebase.fcm

import android.content.Context
import android.content.SharedPreferences
import com.elvodex.network.id.SessionStore

/**
 * The FCM token expiry per user, in the same file and under the same key as [FcmPrefs], with the
 * user id taken from the session.
 */
class FcmManager(
    context: Context,
    private val userIdProvider: SessionStore,
) {
    private val fcmPrefs: SharedPreferences = context.getSharedPreferences(FCM_PREFS_FILE, Context.MODE_PRIVATE)

    private fun expiryKey() = "$FCM_TOKEN_EXPIRATION${userIdProvider.getUserId()}"

    /** [FcmPrefs.DATE_NOT_INITIATED] when nothing is stored for the user. */
    fun getTokenExpiry(): Long = fcmPrefs.getLong(expiryKey(), FcmPrefs.DATE_NOT_INITIATED)

    fun setTokenExpiry(expiry: Long) {
        fcmPrefs.edit().putLong(expiryKey(), expiry).apply()
    }

    private companion object {
        const val FCM_PREFS_FILE = "FCM_PREFS_FILE"
        const val FCM_TOKEN_EXPIRATION = "fcmTokenExpiration"
    }
}
