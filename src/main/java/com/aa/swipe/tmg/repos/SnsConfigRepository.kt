/*
 * Declares the contract for live-streaming configuration: fetching the configuration, recording
 * terms-of-service acceptance, opt-out and revocation, and storing reminder and first-opened
 * state. Calls that change the terms return a RetrofitResult wrapping TermsOfService, so callers
 * must handle a failed result. Most members suspend; the live-stream check, the new-tag flow and
 * both reminder getters do not.
 */
package com.aa.swipe.tmg.repos

import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.termsofservice.model.TermsOfService
import com.aa.swipe.tmg.models.SnsConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SnsConfigRepository {

    suspend fun getSnsConfig(): SnsConfiguration?

    suspend fun setOptOut(termsOfServiceHash: String): RetrofitResult<TermsOfService>

    suspend fun setTOSRevoked(termsOfServiceHash: String): RetrofitResult<TermsOfService>

    suspend fun getCurrentTermsOfServiceContent(): String?

    suspend fun getCurrentAcceptedTerms(): TermsOfService?

    suspend fun setTOSAllowed(): RetrofitResult<TermsOfService>

    suspend fun getTOSAllowed(): Boolean

    suspend fun setTosSeen()

    fun isLiveStreamEnabled(): Boolean

    fun getNewTagEnabled(): Flow<Boolean>

    suspend fun updateFirstOpened()

    suspend fun setLiveStreamReminderToggle(enable: Boolean)

    fun getLiveStreamReminder(): Boolean

    /**
     * Observable counterpart of getLiveStreamReminder; as a StateFlow it always holds a current
     * value for new collectors.
     */
    fun getLiveStreamReminderFlow(): StateFlow<Boolean>

    suspend fun getLiveStreamReminderToggleStartTimeMilli(): Long

    suspend fun setLiveStreamReminderToggleStartTimeMilli(milli: Long)

    suspend fun isLivePermanentOptOutFlowEnabled(): Boolean

    suspend fun reset()

    companion object {
        const val prefsLiveStreamReminderToggle = "prefsLiveStreamReminderToggle"
        const val prefsLiveStreamReminderToggleStartTimeMilli = "prefsLiveStreamReminderToggleStartTimeMilli"

        const val prefsLiveStreamFirstOpened = "prefsLiveStreamFirstOpened_3.1"

        internal const val LIVESTREAM_TERMS_OF_SERVICE = "livestreaming"
    }
}
