/*
 * Sends the device's Firebase messaging token to the notification settings repository at most once
 * per expiry window stored in FcmPrefs. register() fetches a token only after that expiry has
 * passed. A successful response moves the expiry ten minutes ahead, while a null or failed one
 * leaves it unchanged, so the next call retries.
 */
package com.aa.swipe.firebase.fcm

import app.notify.settings.NotificationSettingsRepository
import com.aa.swipe.network.retrofit.ApiResponse
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import logging.Logger
import java.util.Date

class FcmRegistrationWorker(
    private val repo: NotificationSettingsRepository,
    private val prefs: FcmPrefs
) {
    companion object {
        private val TAG = "FcmRegistrationWorker"
        private val EMPTY_TOKEN = ""
        private val DEFAULT_TTL = 10L * 60L * 1000L //10 mins
    }

    suspend fun register() {
        Logger.debug(TAG, "Registering with FCM")
        val now = Date().time
        // An expiry of -1, as written by FirebasePushListener.onNewToken, is always in the past
        // and so forces a fresh fetch.
        val expired = now >= prefs.tokenExpiration
        val isValid = !expired
        val token = getToken2(!isValid)

        if (isValid) {
            // since our token is still valid, no need to update it..
            Logger.debug(TAG, "Token already registered: $token")
        } else if (token.length > 0) {
            Logger.debug(TAG, "Registering Token: $token")
            val result = repo.registerNotifyToken(token, "12.20.0")
            handleRegistrationResult(result)
        } else {
            Logger.debug(TAG, "Unable to register FCM token with API - Empty Token")
        }
    }

    suspend fun getToken2(refreshToken: Boolean) : String {
        try {
             return if (refreshToken) {
                 FirebaseMessaging.getInstance().token.await()
             } else {
                 EMPTY_TOKEN
             }
        } catch (e: Throwable) {
            Logger.error("SwipeApplication", e, e.message ?: "")
            return EMPTY_TOKEN
        }
    }

    fun handleRegistrationResult(result: ApiResponse<Void>?) {
        // in the event that the registration was unsuccessful
        // we want to try registering again
        if (result != null && result.isSuccessful) {
            Logger.debug(TAG, "FCM Token successfully registered with API")
            // Example: a success at time T makes register() skip fetching until T plus 600000 ms.
            prefs.tokenExpiration = Date().time + DEFAULT_TTL
        } else {
            Logger.debug(TAG, "Unable to register FCM token with API")
        }
    }
}
