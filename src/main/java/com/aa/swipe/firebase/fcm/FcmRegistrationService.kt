/*
 * Registers the device's FCM token with the API as background work in a JobIntentService. Callers
 * queue work through enqueueWork. onHandleWork reads the token from FcmManager. It calls
 * registerToken only when a token exists and FcmManager does not already record it as registered.
 * registerToken sends a RegisterDeviceRequest and passes the ApiResponse to
 * handleRegistrationResult. On success, that method stores the token in FcmManager so that later
 * runs skip it.
 */
package com.aa.swipe.firebase.fcm

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import app.api.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import app.shared.core.api.BasicResponse
import app.shared.core.api.request.RegisterDeviceRequest
import app.shared.core.push.fcm.FcmManager

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Service for managing the registration of FCM tokens with the API.
 */
class FcmRegistrationService : JobIntentService() {

    companion object {
        @JvmField
        val TAG: String = FcmRegistrationService::class.java.name
        /**
         * JobIntentService expects every enqueue for this service to use the same job ID.
         */
        const val JOB_ID = 1111

        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, FcmRegistrationService::class.java, JOB_ID, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val fcmManager = FcmManager.getInstance()
        val token = fcmManager.getToken()
        // The token itself is not written to the log.
        Timber.tag(TAG).e("Register token: " + FcmManager.getInstance().isTokenRegistered(token))
        // With a null token, or one already recorded as registered, the work ends without a
        // request.
        if (token != null && !FcmManager.getInstance().isTokenRegistered(token)) {
            registerToken(token)
        }
    }

    @SuppressLint("CheckResult")
    fun registerToken(token: String) {
        Timber.tag(TAG).e("Registering...")
        ApiClient.getService()
                .registerDevice(RegisterDeviceRequest(token, true))
                .c(Consumer<ApiResponse<BasicResponse>> { handleRegistrationResult(it, token) })
    }

    fun handleRegistrationResult(result: ApiResponse<BasicResponse>?, token: String) {
        // A null or failed result leaves the stored token unchanged, so the next queued run tries
        // registering again.
        if (result != null && result.isSuccessful()) {
            // Successfully registered FCM token and "saved" new token locally.
            FcmManager.getInstance().setRegisteredToken(token)
        } else {
            Timber.tag(TAG).e("Unable to register FCM token with API")
        }
    }

}
