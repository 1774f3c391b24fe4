/*
 * Shows the user's selfie verification status as MVI state. checkSelfieStatus hides everything
 * when the feature flag or the availability value is off. Otherwise, while a submission is
 * awaiting a result, it shows the pending state and polls; if nothing is awaited, it fetches the
 * certifications once. fetchCertifications maps the selfie certification's approval status and
 * passes it to handleStatus, which reports it to SelfieVerificationFacade and routes to the
 * verified, pending or unverified display. Persisted AppPreferences flags (waiting, wait start
 * time, under-review banner seen) are shared by these paths and cleared once a verified or failed
 * result is shown while waiting.
 */
package com.aa.swipe.selfie.status.viewmodel

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventBuilder
import com.aa.swipe.R
import com.aa.swipe.account.model.AccountCommand
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.dto.UserCertificationsResponse
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusCommand
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState
import com.aa.swipe.evvetra.domain.SelfieVerificationFacade
import com.aa.swipe.util.AppPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Starts in a Hidden state; every later state is chosen from the fetched certification status and
 * from persisted preferences, so reopening the screen resumes a pending wait.
 */
internal class SelfieVerificationStatusViewModel(
    private val affinityProfileRepo: AffinityProfileRepo,
    private val eventTrackingManager: EventTrackingManager,
    private val resources: Resources,
    private val appConfiguration: AppConfiguration,
    private val userIdProvider: SessionStore,
    private val prefs: AppPreferences,
    private val configManager: ConfigurationHolder,
    private val selfieWritingAvailabilityFacade: SelfieVerificationFacade,
) : MviViewModel<SelfieVerificationStatusState>(SelfieVerificationStatusState.Hidden()) {

    /**
     * Holds the coroutine that hides the under-review banner after HIDE_TIMER; showPending checks
     * it to avoid restarting the timer, and handleStatus cancels it for any non-pending status so
     * its delayed UnderReview update cannot overwrite a newer state.
     */
    private var underReviewJob: Job? = null


    /**
     * Three conditions must all hold: not VERIFIED, the feature flag is on and the availability
     * value is true. For example, PENDING with both switches on gives VISIBLE, while VERIFIED, or
     * any status with the flag off, gives GONE.
     */
    fun getUnverifiedVisibility(selfieVerificationStatus: SelfieVerificationStatus): Int {
        return if (selfieVerificationStatus != SelfieVerificationStatus.VERIFIED &&
            configManager.config.featureFlags.selfieVerificationEnabled &&
            appConfiguration.selfieVerificationAvailable().value
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Mirror of getUnverifiedVisibility under the same two switches, so for any status at most one
     * of the two views is VISIBLE, and both are GONE when either switch is off.
     */
    fun getVerifiedVisibility(selfieVerificationStatus: SelfieVerificationStatus): Int {
        return if (selfieVerificationStatus == SelfieVerificationStatus.VERIFIED &&
            configManager.config.featureFlags.selfieVerificationEnabled &&
            appConfiguration.selfieVerificationAvailable().value
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        /**
         * Delay in milliseconds (3 seconds) before a shown banner is replaced by the same state
         * with the banner GONE.
         */
        const val HIDE_TIMER = 3000L
        /**
         * Compared against whole minutes truncated by TimeUnit, so 59,999 ms elapsed counts as 0
         * and does not trigger a fetch, while 60,000 ms counts as 1.
         */
        const val ONE_MINUTE = 1
        /**
         * certificationType value used to pick the selfie entry out of the user's certifications
         * list.
         */
        const val SELFIE_CERTIFICATION_TYPE = 8
    }

    /**
     * Does nothing while a submission is already awaiting a result, so the verification flow is
     * not started a second time from this action.
     */
    private suspend fun handleGetVerified() {
        if (!prefs.isWaitingOnSelfieVerificationResponse()) {
            dispatchCommand(AccountCommand.GetVerifiedCommand)
        }
    }

    /**
     * The launched job is not stored, so unlike underReviewJob it is not cancelled by handleStatus
     * and always applies its state after HIDE_TIMER unless the scope ends.
     */
    private fun showStateDelayed(state: SelfieVerificationStatusState) {
        viewModelScope.launch {
            delay(HIDE_TIMER)
            updateState(state)
        }
    }

    /**
     * Returns null when the feature is off; otherwise PENDING gets the under-review string and any
     * other status gets the not-verified string.
     */
    private fun getStatusText(selfieVerificationStatus: SelfieVerificationStatus): String? {
        return if (configManager.config.featureFlags.selfieVerificationEnabled && appConfiguration.selfieVerificationAvailable().value) {
            if (selfieVerificationStatus == SelfieVerificationStatus.PENDING) {
                resources.getString(R.string.profile_verification_under_review)
            } else {
                resources.getString(R.string.profile_not_verified)
            }
        } else {
            null
        }
    }

    /**
     * With pollOnly true and no pending submission nothing happens, so polling callers only
     * refresh while a result is awaited.
     */
    fun checkSelfieStatus(pollOnly: Boolean) {
        if (configManager.config.featureFlags.selfieVerificationEnabled && appConfiguration.selfieVerificationAvailable().value) {
            // The pending state is rendered immediately from preferences, before any network
            // result, and the poll may or may not fetch depending on elapsed time.
            if (prefs.isWaitingOnSelfieVerificationResponse()) {
                showPending()
                checkTimerAndPoll()
            } else {
                if (!pollOnly) {
                    fetchCertifications()
                }
            }
        } else {
            hide()
        }
    }

    fun hide() {
        updateState(SelfieVerificationStatusState.Hidden(true))
    }

    // Re-fetches the certifications at most once per ONE_MINUTE while a verification result is pending.
    private fun checkTimerAndPoll() {
        // A zero timestamp means no wait start has been recorded yet, so the current epoch
        // milliseconds are stored.
        if (prefs.getWaitingOnSelfieVerificationResponseTimestamp() == 0L) {
            prefs.setWaitingOnSelfieVerificationResponseTimestamp(Date().time)
        }
        // On a first call the timestamp was just stamped, so elapsed is 0 minutes and no fetch
        // happens until a later call at least a minute after.
        val elapsedMinutes =
            TimeUnit.MILLISECONDS.toMinutes(Date().time - prefs.getWaitingOnSelfieVerificationResponseTimestamp())
        // Resetting the timestamp before fetching restarts the one-minute window, so polls in
        // quick succession fetch at most once per minute.
        if (prefs.getWaitingOnSelfieVerificationResponseTimestamp() == 0L || elapsedMinutes >= ONE_MINUTE) {
            prefs.setWaitingOnSelfieVerificationResponseTimestamp(Date().time)
            fetchCertifications()
        }
    }

    /**
     * Resets all three persisted flags together, so the next check takes the non-waiting path and
     * a later pending status shows the under-review banner again.
     */
    private fun clearSelfieFlags() {
        prefs.setWaitingOnSelfieVerificationResponse(false)
        prefs.setWaitingOnSelfieVerificationResponseTimestamp(0L)
        prefs.setHasSeenSelfieUnderReview(false)
    }

    private suspend fun handleUnverified() {
        // The failed dialog and event only fire while waiting; clearing the flags right after
        // keeps them to one showing per submission.
        if (prefs.isWaitingOnSelfieVerificationResponse()) {
            eventTrackingManager.trackEvent(
                AnalyticsEventBuilder()
                    .setName("SELFIE_VERIFICATION_FAILED_SHOWN")
                    .build(),
            )
            dispatchCommand(SelfieVerificationStatusCommand.ShowSelfieVerificationFailedDialogCommand)
            clearSelfieFlags()
        }
        // FAILED and UNVERIFIED both reach this method and are rendered identically as UNVERIFIED.
        val selfieStatus = SelfieVerificationStatus.UNVERIFIED
        val unverifiedVisibility = getUnverifiedVisibility(selfieStatus)
        val verifiedVisibility = getVerifiedVisibility(selfieStatus)
        val statusText = getStatusText(selfieStatus)
        val icon = getIcon(selfieStatus)
        updateState(
            SelfieVerificationStatusState.Unverified(
                verifiedBadgeVisibility = verifiedVisibility,
                verificationVisibility = unverifiedVisibility,
                verificationText = statusText,
                verificationBadge = icon,
            ),
        )
    }

    /**
     * The facade is updated before any display work, so it learns the status even when the
     * resulting state is later hidden or replaced.
     */
    private suspend fun handleStatus(selfieVerificationStatus: SelfieVerificationStatus) {
        selfieWritingAvailabilityFacade.updateStatus(selfieVerificationStatus)
        if (selfieVerificationStatus != SelfieVerificationStatus.PENDING) {
            underReviewJob?.cancel()
        }
        when (selfieVerificationStatus) {
            SelfieVerificationStatus.VERIFIED -> showVerified()
            SelfieVerificationStatus.PENDING -> showPending()
            SelfieVerificationStatus.FAILED -> handleUnverified()
            SelfieVerificationStatus.UNVERIFIED -> handleUnverified()
        }
    }

    /**
     * When the banner has not been seen, it is shown and then hidden after HIDE_TIMER, and only
     * then is the seen flag persisted; otherwise the pending state is shown with the banner GONE
     * straight away.
     */
    private fun showPending() {
        // An active banner job means the banner is on screen now, so repeated polls return here
        // without re-tracking the event or restarting the 3-second timer.
        if (underReviewJob?.isActive == true) return
        if (!prefs.isHasSeenSelfieUnderReview()) {
            eventTrackingManager.trackEvent(
                AnalyticsEventBuilder()
                    .setName("SELFIE_VERIFICATION_UNDER_REVIEW_SHOWN")
                    .build(),
            )
            val selfieVerificationStatus = SelfieVerificationStatus.PENDING
            val verifiedVisibility = getVerifiedVisibility(selfieVerificationStatus)
            val unverifiedVisibility = getUnverifiedVisibility(selfieVerificationStatus)
            val statusText = getStatusText(selfieVerificationStatus)
            val icon = getIcon(selfieVerificationStatus)
            val title = resources.getString(R.string.profile_submit_selfie_title_two)
            val description = resources.getString(R.string.profile_submit_selfie_description_two)
            val underline = resources.getDrawable(
                R.drawable.under_review_red_text,
            )
            updateState(
                SelfieVerificationStatusState.UnderReview(
                    verifiedBadgeVisibility = verifiedVisibility,
                    verificationVisibility = unverifiedVisibility,
                    verificationText = statusText,
                    verificationBadge = icon,
                    bannerVisibility = View.VISIBLE,
                    title = title,
                    description = description,
                    bannerIcon = underline,
                ),
            )
            // Hide the banner after HIDE_TIMER and remember that it was shown.
            underReviewJob = viewModelScope.launch {
                // If handleStatus cancels the job during this delay, neither the banner-hidden
                // state nor the seen flag is applied, so the banner shows again on the next
                // pending result.
                delay(HIDE_TIMER)
                val verifiedVisibilityPending = getVerifiedVisibility(selfieVerificationStatus)
                val unverifiedVisibilityPending = getUnverifiedVisibility(selfieVerificationStatus)
                val statusTextPending = getStatusText(selfieVerificationStatus)
                val iconPending = getIcon(selfieVerificationStatus)
                val titlePending = resources.getString(R.string.profile_submit_selfie_title_two)
                val descriptionPending =
                    resources.getString(R.string.profile_submit_selfie_description_two)
                val underlinePending = resources.getDrawable(
                    R.drawable.under_review_red_text,
                )
                updateState(
                    SelfieVerificationStatusState.UnderReview(
                        verifiedBadgeVisibility = verifiedVisibilityPending,
                        verificationVisibility = unverifiedVisibilityPending,
                        verificationText = statusTextPending,
                        verificationBadge = iconPending,
                        bannerVisibility = View.GONE,
                        title = titlePending,
                        description = descriptionPending,
                        bannerIcon = underlinePending,
                    ),
                )
                // Set only after the banner was visible for the full delay.
                prefs.setHasSeenSelfieUnderReview(true)
            }
        } else {
            // Banner already seen: same UnderReview content, but with the banner GONE from the
            // start.
            val selfieVerificationStatus = SelfieVerificationStatus.PENDING
            val verifiedVisibility = getVerifiedVisibility(selfieVerificationStatus)
            val unverifiedVisibility = getUnverifiedVisibility(selfieVerificationStatus)
            val statusText = getStatusText(selfieVerificationStatus)
            val icon = getIcon(selfieVerificationStatus)
            val title = resources.getString(R.string.profile_submit_selfie_title_two)
            val description = resources.getString(R.string.profile_submit_selfie_description_two)
            val underline = resources.getDrawable(
                R.drawable.under_review_red_text,
            )
            updateState(
                SelfieVerificationStatusState.UnderReview(
                    verifiedBadgeVisibility = verifiedVisibility,
                    verificationVisibility = unverifiedVisibility,
                    verificationText = statusText,
                    verificationBadge = icon,
                    bannerVisibility = View.GONE,
                    title = title,
                    description = description,
                    bannerIcon = underline,
                ),
            )
        }
    }

    /**
     * While waiting, the success banner is shown and then replaced after HIDE_TIMER with the
     * banner GONE; otherwise the verified state is shown with no banner.
     */
    private fun showVerified() {
        // Being in the waiting state is what marks this as a fresh result, so the success event
        // and banner appear once per submission.
        if (prefs.isWaitingOnSelfieVerificationResponse()) {
            eventTrackingManager.trackEvent(
                AnalyticsEventBuilder()
                    .setName("SELFIE_VERIFICATION_VERIFIED_SHOWN")
                    .build(),
            )
            val selfieVerificationStatus = SelfieVerificationStatus.VERIFIED
            val verifiedVisibility = getVerifiedVisibility(selfieVerificationStatus)
            val unverifiedVisibility = getUnverifiedVisibility(selfieVerificationStatus)
            val statusText = getStatusText(selfieVerificationStatus)
            val icon = getIcon(selfieVerificationStatus)
            val title = resources.getString(R.string.profile_selfie_verified_title)
            val description = resources.getString(
                R.string.profile_selfie_verified_description,
                resources.getString(R.string.hubz),
            )
            val underline = resources.getDrawable(
                R.drawable.underline,
            )
            updateState(
                SelfieVerificationStatusState.Successful(
                    verifiedBadgeVisibility = verifiedVisibility,
                    verificationVisibility = unverifiedVisibility,
                    verificationText = statusText,
                    verificationBadge = icon,
                    bannerVisibility = View.VISIBLE,
                    title = title,
                    description = description,
                    bannerIcon = underline,
                ),
            )
            // Flags are cleared before the delayed state is scheduled, so a check within the next
            // 3 seconds takes the non-waiting path and shows no banner.
            clearSelfieFlags()
            val verifiedVisibilityVerified = getVerifiedVisibility(selfieVerificationStatus)
            val unverifiedVisibilityVerified =
                getUnverifiedVisibility(selfieVerificationStatus)
            val statusTextVerified = getStatusText(selfieVerificationStatus)
            val iconVerified = getIcon(selfieVerificationStatus)
            val titleVerified = resources.getString(R.string.profile_selfie_verified_title)
            val descriptionVerified = resources.getString(
                R.string.profile_selfie_verified_description,
                resources.getString(R.string.hubz),
            )
            val underlineVerified = resources.getDrawable(
                R.drawable.underline,
            )
            // Same Successful content as above, differing only in bannerVisibility GONE.
            showStateDelayed(
                SelfieVerificationStatusState.Successful(
                    verifiedBadgeVisibility = verifiedVisibilityVerified,
                    verificationVisibility = unverifiedVisibilityVerified,
                    verificationText = statusTextVerified,
                    verificationBadge = iconVerified,
                    bannerVisibility = View.GONE,
                    title = titleVerified,
                    description = descriptionVerified,
                    bannerIcon = underlineVerified,
                ),
            )
        } else {
            val selfieVerificationStatus = SelfieVerificationStatus.VERIFIED
            val verifiedVisibility = getVerifiedVisibility(selfieVerificationStatus)
            val unverifiedVisibility = getUnverifiedVisibility(selfieVerificationStatus)
            val statusText = getStatusText(selfieVerificationStatus)
            val icon = getIcon(selfieVerificationStatus)
            val title = resources.getString(R.string.profile_selfie_verified_title)
            val description = resources.getString(
                R.string.profile_selfie_verified_description,
                resources.getString(R.string.hubz),
            )
            val underline = resources.getDrawable(
                R.drawable.underline,
            )
            updateState(
                SelfieVerificationStatusState.Successful(
                    verifiedBadgeVisibility = verifiedVisibility,
                    verificationVisibility = unverifiedVisibility,
                    verificationText = statusText,
                    verificationBadge = icon,
                    bannerVisibility = View.GONE,
                    title = title,
                    description = description,
                    bannerIcon = underline,
                ),
            )
        }
    }

    /**
     * Only GetVerifiedAction has a precondition; LaterAction and TryAgainAction map directly to
     * commands for the view layer.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SelfieVerificationStatusAction.GetVerifiedAction -> handleGetVerified()
            is SelfieVerificationStatusAction.LaterAction -> {
                dispatchCommand(
                    SelfieVerificationStatusCommand.TrySelfieVerificationLaterCommand,
                )
            }

            is SelfieVerificationStatusAction.TryAgainAction -> {
                dispatchCommand(
                    SelfieVerificationStatusCommand.TrySelfieVerificationAgainCommand,
                )
            }
        }
    }

    /**
     * Runs in viewModelScope, so the result is dropped if the ViewModel is cleared before the
     * response arrives.
     */
    private fun fetchCertifications() {
        viewModelScope.launch {
            // Reads the signed-in user id at fetch time, not at construction.
            val userId = userIdProvider.getUserId()
            val response: ApiResponse<UserCertificationsResponse> =
                affinityProfileRepo.fetchUserCertifications(userId = userId)
            val body = response.data
            // Both an unsuccessful response and a successful one without a body hide the status
            // rather than showing a stale state.
            if (response.isSuccessful && body != null) {
                // Takes the first entry whose type is SELFIE_CERTIFICATION_TYPE; if none exists,
                // certification is null and a null approval status is passed on.
                val certification =
                    body.certifications.find { it.certificationType == SELFIE_CERTIFICATION_TYPE }
                val selfieVerificationStatus =
                    SelfieVerificationStatus.Companion.fromCertificateStatus(certification?.approvalStatus)
                handleStatus(selfieVerificationStatus)
            } else {
                hide()
            }
        }
    }

    /**
     * Same gating as getStatusText: null when the feature is off, under_review_red_text for
     * PENDING and not_verified for every other status.
     */
    private fun getIcon(selfieVerificationStatus: SelfieVerificationStatus): android.graphics.drawable.Drawable? {
        return if (configManager.config.featureFlags.selfieVerificationEnabled && appConfiguration.selfieVerificationAvailable().value) {
            if (selfieVerificationStatus == SelfieVerificationStatus.PENDING) {
                resources.getDrawable(R.drawable.under_review_red_text)
            } else {
                resources.getDrawable(R.drawable.not_verified)
            }
        } else {
            null
        }
    }
}
