package com.aa.swipe.firebase.fcm

import android.content.Context
import android.content.SharedPreferences
import com.aa.swipe.util.Constants

class FcmPrefs(context: Context) {
  private val FCM_PREFS_FILE = "FCM_PREFS_FILE"
  private val fcmPrefs: SharedPreferences = context.getSharedPreferences(FCM_PREFS_FILE, Context.MODE_PRIVATE)

  // Keys
  private val fcmTokenExpiration = "fcmTokenExpiration"

  /**
   * Store the FCM expiration time per user. The user ID is part of the SharedPrefs key, so every user
   * has their own expiration. Returns [DATE_NOT_INITIATED] when nothing has been stored yet.
   */
  var tokenExpiration: Long
    get() = fcmPrefs.getLong("$fcmTokenExpiration${Constants.prefsUserId}", DATE_NOT_INITIATED)
    set(value) {
      fcmPrefs.edit().putLong("$fcmTokenExpiration${Constants.prefsUserId}", value).apply()
    }

  companion object {
    /**
     * -1 is earlier than any current epoch time, so a user with nothing stored always passes the
     * expiry check and fetches a token.
     */
    const val DATE_NOT_INITIATED = -1L
  }
}
