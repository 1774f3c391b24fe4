/*
 * Registers the device's Firebase Cloud Messaging token with the backend at most once per
 * expiration window. registerForPush compares the current time with the per-user expiration in
 * FcmPrefs, and only once it has passed fetches a token, sends it through FcmServiceRepo and lets
 * handleRegistrationResult push the expiration forward on success. A failed fetch or registration
 * leaves the expiration unchanged, so the next call tries again.
 */
package com.aa.swipe.firebase.fcm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.firebase.fcm.repo.FcmServiceRepo
import com.aa.swipe.retrofit.RetrofitResult
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger

@HiltViewModel
class FcmViewModel @Inject constructor(
  private val repo: FcmServiceRepo,
  private val prefs: FcmPrefs
) : ViewModel() {

  fun registerForPush(): Job {
    return viewModelScope.launch {
      Logger.tag(TAG).log("Registering with FCM")
      // An unset expiration reads as -1, so the first call for a user always attempts
      // registration.
      val shouldAttemptNewToken = Date().time >= prefs.tokenExpiration
      val token = maybeRefreshFcmToken(shouldAttemptNewToken) // Gets a new token only if expiration is exceeded

      // In this branch no token was fetched, so the logged token is the empty string.
      if (!shouldAttemptNewToken) {
        Logger.tag(TAG).log("Token already registered: $token")
      } else {
        if (token.isEmpty()) {
          Logger.tag(TAG).log("Unable to register FCM token with API - Empty Token")
        } else {
          Logger.tag(TAG).log("Registering Token: $token")
          val result = repo.registerPush(token, true)
          handleRegistrationResult(result, token)
        }
      }
    }
  }

  suspend fun maybeRefreshFcmToken(refresh: Boolean): String {
    try {
      val pushToken = if (refresh) FirebaseMessaging.getInstance().token.await() else EMPTY_TOKEN
      return pushToken
    } catch (throwable: Throwable) {
      Logger.error(throwable)
      return EMPTY_TOKEN
    }
  }

  fun handleRegistrationResult(result: RetrofitResult<Void>?, token: String?) {
    // Successful registration - push the token expiration forward
    if (result?.isSuccess == true) {
      Logger.tag(TAG).log("FCM Token successfully registered with API")
      // Success at time T stores T + 600000 ms, so calls within the next ten minutes skip
      // registration.
      prefs.tokenExpiration = (Date().time + DEFAULT_TTL)
    } else {
      Logger.tag(TAG).log("Unable to register FCM token with API")
    }
  }

  companion object {
    private const val EMPTY_TOKEN = ""
    private const val DEFAULT_TTL = 600000L // 10 minutes, 1000L * 60L * 10L
    private const val TAG = "FcmRegistrationWorker"
  }
}
