package com.aa.swipe.v3.drameren.data

import com.aa.swipe.network.affinitynetwork.model.DramerenEligibilityResponse

/**
 * The first four calls go to the service; the rest read or write local preferences. optIn and
 * optOut never touch the persisted opt-in flag, so callers change isOptedIn only through
 * setOptedIn. consumeCrmPushMarker is read-and-clear, so a second call returns false.
 */
interface DramerenModeRepository {
    /** Read the server-evaluated Drameren Mode activity status. */
    suspend fun evaluateStatus(): Boolean

    /** Fetch the current user's Drameren Mode eligibility snapshot. */
    suspend fun getEligibility(): DramerenEligibilityResponse?

    /** Opt the current user into Drameren Mode. Returns success. */
    suspend fun optIn(): Boolean

    /** Opt the current user out of Drameren Mode. Returns success. */
    suspend fun optOut(): Boolean

    /** Whether the user has opted into Drameren Mode. Defaults false. */
    suspend fun isOptedIn(): Boolean

    /** Persist the opt-in state. */
    suspend fun setOptedIn(optedIn: Boolean)

    /** Read the tooltip last-shown timestamp. */
    suspend fun getTooltipLastShownAt(): Long

    /** Persist the tooltip last-shown timestamp. */
    suspend fun setTooltipLastShownAt(timestampMillis: Long)

    /** Read the suppression timestamp. */
    suspend fun getSuppressionTimestamp(): Long

    /** Persist the suppression timestamp. */
    suspend fun setSuppressionTimestamp(timestampMillis: Long)

    /**
     * One-shot read-and-clear of the CRM-push Drameren interstitial pending
     * marker. After a `true` read the persisted value is set to `false`.
     */
    suspend fun consumeCrmPushMarker(): Boolean

    /** Mark the CRM-push Drameren interstitial as pending. */
    suspend fun setCrmPushMarker()
}
