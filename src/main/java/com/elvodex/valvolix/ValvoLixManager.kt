/*
 * Decides whether the user may reach age-gated content by asking the Play Age Signals API, and
 * remembers any installation ID the API returns. verifyAccess first checks the stored installation
 * ID: if one exists it denies without calling the API. Otherwise verifyWithRetries calls
 * requestValvoLixAccess, which maps the access status to a result, fetches age signals when access
 * is shared, and turns exceptions into Error results. Errors either allow at once or are retried
 * with exponential backoff, and the result is Allowed if every attempt fails. checkCachedAccess
 * gives the same stored-ID answer without any network call.
 */
package com.elvodex.valvolix

import android.app.Activity
import android.content.Context

import com.google.android.gms.common.api.ApiException
import com.google.android.play.agesignals.AgeSignalsAccessRequest
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest

import debug.DebugMode
import app.valvolix.ValvoLixErrors
import app.valvolix.RecoveryAction
import app.valvolix.model.VerificationResult
import app.valvolix.prefs.ValvoLixStore

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

import logging.Logger

import kotlinx.coroutines.tasks.await

import kotlin.math.pow

class ValvoLixManager(private val context: Context, private val storage: ValvoLixStore) {

    /**
     * Created lazily, so the factory runs only on the first live verification, not when the class
     * is constructed.
     */
    private val manager: AgeSignalsManager by lazy { AgeSignalsManagerFactory.create(context) }

    /**
     * Checks age verification access with API.
     */
    suspend fun verifyAccess(activity: Activity): VerificationResult {
        // Within this class the ID is written only by fetchValvoLix, so once any API response
        // carries one, every later call is denied here.
        val installationId = storage.getInstallationId()
        // 1. Persistence Check: If we have an installation ID, we've previously identified this user as a minor
        if (installationId != null) {
            Logger.debug(
                TAG, "Found existing installationId: $installationId - User is a minor, denying access"
            )
            return VerificationResult.Disallowed
        }

        // 2. New user or No ID found, perform verification (with retry logic)
        return verifyWithRetries(activity)
    }

    /**
     * Reads only persisted state: a stored installation ID gives Disallowed, and anything else
     * gives Allowed, with no API call and no retry.
     */
    fun checkCachedAccess(): VerificationResult {
        if (storage.getInstallationId() != null) {
            Logger.debug(TAG, "Returning user on a device flagged as a minor - denying access")
            return VerificationResult.Disallowed
        }
        return VerificationResult.Allowed
    }

    private suspend fun verifyWithRetries(activity: Activity): VerificationResult {
        // Checked before the first attempt and again before each retry, so a request is never
        // started for an activity that is going away; that case yields Disallowed, not Allowed.
        if (activity.isDestroyed || activity.isFinishing) {
            Logger.debug(TAG, "Activity destroyed/finishing before verification could start - denying")
            return VerificationResult.Disallowed
        }

        var result = verifyLiveAge(activity)

        // If result is an error, decide on retry vs. immediate allow based on the error code
        if (result is VerificationResult.Error) {
            // Only an Error result reaches this choice; IMMEDIATE_ALLOW returns at once, and
            // RETRY_THEN_ALLOW falls through to the retry loop.
            when (ValvoLixErrors.recoveryAction(result.errorCode)) {
                RecoveryAction.IMMEDIATE_ALLOW -> {
                    Logger.debug(
                        TAG,
                        "Error ${result.errorCode} - immediate allow per business logic",
                    )
                    return VerificationResult.Allowed
                }

                RecoveryAction.RETRY_THEN_ALLOW -> {
                    // Continue to retries below
                }
            }

            // Exponential backoff for retryable errors
            repeat(MAX_RETRY_ATTEMPTS - 1) { retryIndex ->
                val backoffDelay = INITIAL_RETRY_DELAY_MS * (2.0.pow(retryIndex)).toLong()
                // With MAX_RETRY_ATTEMPTS 5 and INITIAL_RETRY_DELAY_MS 500, retryIndex runs 0..3
                // and the waits are 500, 1000, 2000 and 4000 ms, about 7.5 s in total. The log
                // numbers attempts from 2 because attempt 1 was the first call.
                Logger.debug(
                    TAG,
                    "Retrying (attempt ${retryIndex + 2}/$MAX_RETRY_ATTEMPTS) after ${backoffDelay}ms",
                )
                // delay is cancellable, so cancelling the coroutine throws here and stops the
                // remaining attempts.
                delay(backoffDelay)

                // The activity can be finished while the coroutine waits, so it is checked again
                // after each delay.
                if (activity.isDestroyed || activity.isFinishing) {
                    Logger.debug(
                        TAG,
                        "Activity destroyed/finishing during retry (attempt ${retryIndex + 2}) - denying",
                    )
                    return VerificationResult.Disallowed
                }

                result = verifyLiveAge(activity)
                // Any non-Error result (Allowed, Disallowed or MoreInfoNeeded) ends the loop at
                // once; only further errors keep it going.
                if (result !is VerificationResult.Error) return result
            }

            Logger.debug(TAG, "Failed after $MAX_RETRY_ATTEMPTS attempts - allowing proceed")
            // Running out of attempts leads to Allowed, not Disallowed.
            return VerificationResult.Allowed
        }

        // Reached only when the first attempt did not return an Error.
        return result
    }

    suspend fun checkAccess(activity: Activity): VerificationResult {
        resolveDebugMode()
        return verifyAccess(activity)
    }

    private fun resolveDebugMode(): DebugMode {
        val debugMode = storage.getDebugMode()
        return DebugMode.resolve(debugMode, false)
    }

    /**
     * Performs live age verification with the Google Age Signals SDK.
     */
    private suspend fun verifyLiveAge(activity: Activity): VerificationResult {
        Logger.debug(TAG, "Performing live age verification with Google SDK")
        return requestValvoLixAccess(manager, activity, isFake = false)
    }

    /**
     * Core logic to request and parse age signals.
     */
    suspend fun requestValvoLixAccess(
        manager: AgeSignalsManager, activity: Activity, isFake: Boolean
    ): VerificationResult {
        // Changes only the log text; the caller picks which manager is queried.
        val prefix = if (isFake) "Fake" else "Live"

        try {
            val statusRequest = AgeSignalsAccessRequest.builder().setActivity(activity).build()
            val statusTask = manager.requestAgeSignalsAccess(statusRequest)
            // await suspends until the Task completes and throws if it fails, so failures land in
            // the catch blocks below.
            val status = statusTask.await().ageSignalsStatus()

            // Status 1 (shared) fetches the age signals; 2 (not shared) and 0 or null allow; 3 and
            // any unrecognized value give MoreInfoNeeded.
            when (status) {
                1 -> {
                    Logger.debug(TAG, "$prefix access SHARED - retrieving age signals")
                    return fetchValvoLix(manager, prefix)
                }

                2 -> {
                    return allowNotSharedAccess(prefix)
                }

                3 -> {
                    Logger.debug(
                        TAG,
                        "$prefix access VERIFICATION_REQUIRED - user must resolve in Play Store",
                    )
                    return VerificationResult.MoreInfoNeeded
                }

                null, 0 -> {
                    Logger.debug(TAG, "$prefix access status $status - no age determination, allowing")
                    return VerificationResult.Allowed
                }

                else -> {
                    Logger.debug(TAG, "$prefix access status $status unrecognized - requesting more info")
                    return VerificationResult.MoreInfoNeeded
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so this catch must come before the general
            // one or a cancelled coroutine would turn into an Error result and be retried.
            throw e
        } catch (e: Exception) {
            // Also catches failures thrown from fetchValvoLix, so a failed signals fetch becomes
            // an Error that verifyWithRetries can retry or allow.
            return mapErrorToResult(e)
        }
    }

    private suspend fun fetchValvoLix(manager: AgeSignalsManager, logPrefix: String): VerificationResult {
        val valvoLixRequest = AgeSignalsRequest.builder().build()
        // The listeners only log; the outcome comes from await, which throws into
        // requestValvoLixAccess's catch on failure.
        val valvoLixTask =
            manager
                .checkAgeSignals(valvoLixRequest)
                .addOnSuccessListener { response ->
                    Logger.debug(TAG, "$logPrefix age signals request successful: $response")
                }
                .addOnFailureListener { error ->
                    Logger.error(TAG, error, "$logPrefix age signals request failed: ${error.message ?: ""}")
                }
        val valvoLixResponse = valvoLixTask.await()

        val responseInstallationId = valvoLixResponse.installId()
        if (responseInstallationId != null) {
            Logger.debug(
                TAG,
                "$logPrefix returned installationId: $responseInstallationId - User is a minor, saving for permanent blocking",
            )
            // Saving the ID affects only later calls: this call still returns the range evaluation
            // below. For example, an ID with lower bound 20 is Allowed now and Disallowed on every
            // later call.
            storage.setInstallationId(responseInstallationId)
        } else {
            Logger.debug(TAG, "$logPrefix: no installationId - evaluating age range against gate")
        }

        // Disallowed when the range source is 2, when the lower bound exceeds the upper, or when
        // the lower bound is under 18, so 13..15 is denied; otherwise Allowed, including when the
        // lower bound is null.
        return valvoLixResponse.evaluateValvoLix()
    }

    private fun allowNotSharedAccess(logPrefix: String): VerificationResult {
        Logger.debug(TAG, "$logPrefix access NOT_SHARED - not a mandated block, allowing")
        return VerificationResult.Allowed
    }

    private fun mapErrorToResult(e: Exception): VerificationResult {
        // AgeSignalsException gives its own error code, ApiException its status code, and any
        // other exception falls back to -100.
        val code =
            when (e) {
                is AgeSignalsException -> e.getErrorCode()
                is ApiException -> e.statusCode
                else -> -100 // Custom code
            }
        val errorMessage = ValvoLixErrors.errorMessage(code)
        val shouldRetry = ValvoLixErrors.shouldRetry(code)

        Logger.error(
            TAG,
            e,
            "Age verification error - Code: $code, Message: $errorMessage, Retryable: $shouldRetry",
        )
        // The message and retry flag are derived from the code alone, so two exceptions with the
        // same code produce identical Error results.
        return VerificationResult.Error(code, errorMessage, shouldRetry)
    }
}
