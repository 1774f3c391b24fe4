/*
 * Implements the Drameren Mode repository over a remote service and app preferences. Status,
 * eligibility, opt-in and opt-out go to the service, while the opt-in flag, two timestamps and a
 * pending CRM-push marker live in local preferences. Every method catches any Throwable, logs it
 * under one tag, and then returns a fallback (false, null or 0L) or does nothing, so no exception
 * reaches the caller.
 */
package com.aa.swipe.v3.drameren.data

import com.aa.swipe.network.affinitynetwork.model.DramerenEligibilityResponse
import com.aa.swipe.network.domains.chivalrymode.service.DramerenService
import com.aa.swipe.util.AppPreferences
import logging.Logger

class DramerenModeRepositoryImpl(
    private val prefs: AppPreferences,
    private val dramerenModeService: DramerenService,
) : DramerenModeRepository {
    override suspend fun evaluateStatus(): Boolean =
        try {
            // A response with null data or a null active field counts as inactive, the same result
            // as a failed call.
            dramerenModeService.evaluateDramerenStatus().data?.active ?: false
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to evaluate Drameren Mode status")
            false
        }

    override suspend fun getEligibility(): DramerenEligibilityResponse? =
        try {
            // Null comes back both when the call throws and when the response carries no data.
            dramerenModeService.fetchEligibility().data
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to fetch Drameren Mode eligibility")
            null
        }

    override suspend fun optIn(): Boolean =
        try {
            // Success reflects only the response status; the local opt-in flag is not changed here
            // and is written separately through setOptedIn.
            dramerenModeService.optIn().isSuccessful
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to opt in to Drameren Mode")
            false
        }

    override suspend fun optOut(): Boolean =
        try {
            dramerenModeService.optOut().isSuccessful
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to opt out of Drameren Mode")
            false
        }

    override suspend fun isOptedIn(): Boolean =
        try {
            // Reads only the local preference; nothing in this class syncs it from the server.
            prefs.isDramerenModeOptedIn()
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to read Drameren Mode opt-in state")
            false
        }

    override suspend fun setOptedIn(optedIn: Boolean) {
        try {
            prefs.setDramerenModeOptedIn(optedIn)
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to persist Drameren Mode opt-in state")
        }
    }

    override suspend fun getTooltipLastShownAt(): Long =
        try {
            // On a read failure 0L is returned, which matches a stored timestamp of zero.
            prefs.getDramerenModeTooltipLastShownAt()
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to read Drameren Mode tooltip last-shown timestamp")
            0L
        }

    override suspend fun setTooltipLastShownAt(timestampMillis: Long) {
        try {
            prefs.setDramerenModeTooltipLastShownAt(timestampMillis)
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to persist Drameren Mode tooltip last-shown timestamp")
        }
    }

    override suspend fun getSuppressionTimestamp(): Long =
        try {
            // The suppression timestamp is kept in the preference named for the no-thanks
            // timestamp.
            prefs.getDramerenModeNoThanksTimestamp()
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to read Drameren Mode suppression timestamp")
            0L
        }

    override suspend fun setSuppressionTimestamp(timestampMillis: Long) {
        try {
            prefs.setDramerenModeNoThanksTimestamp(timestampMillis)
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to persist Drameren Mode suppression timestamp")
        }
    }

    override suspend fun consumeCrmPushMarker(): Boolean =
        try {
            val pending = prefs.isDramerenModeCrmPushInterstitialPending()
            // The marker is cleared only when it was set, so a false read writes nothing. If the
            // clear throws after a true read, the catch returns false and the marker can be read
            // as pending again later.
            if (pending) prefs.setDramerenModeCrmPushInterstitialPending(false)
            pending
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to consume Drameren Mode CRM push interstitial marker")
            false
        }

    override suspend fun setCrmPushMarker() {
        try {
            // Sets the marker without checking its current value, so repeated calls leave one
            // pending marker for the next consume.
            prefs.setDramerenModeCrmPushInterstitialPending(true)
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Failed to persist Drameren Mode CRM push interstitial marker")
        }
    }

    private companion object {
        /**
         * Log tag shared by every failure message in this class.
         */
        const val TAG = "DramerenModeRepo"
    }
}
