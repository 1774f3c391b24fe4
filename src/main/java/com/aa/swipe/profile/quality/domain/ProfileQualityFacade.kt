/*
 * Maps the backend profile-quality response into a cached domain model and reports the
 * profile-quality interstitial's progress to analytics. loadProfileQuality checks the backend flag
 * or the forced feature flag, then returns the cached ProfileQuality or fetches one through
 * fetchQuality. The DTO mappers drop incomplete data during that fetch. The on* callbacks report
 * step and session events, and each completed step is also stored in completedSteps, which
 * allStepsCompleted compares with the cached steps. onSessionComplete and onSessionDismiss set
 * sessionComplete, which makes later loads return null until reset clears the flag, the steps and
 * the cache.
 */
package com.aa.swipe.profile.quality.domain

import analytics.events.AnalyticsEvent
import app.coroutine.scope.CoroutineScopeProvider
import app.profile.quality.ProfileQuality
import app.profile.quality.ProfileQualitySection
import app.profile.quality.ProfileQualitySectionInfo
import app.profile.quality.ProfileQualityStep
import com.aa.swipe.rate_card.SourceOrigin
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.analytics.service.AnalyticsEventsService
import com.aa.swipe.network.domains.profile.dto.ProfileQualityDto
import com.aa.swipe.network.domains.profile.dto.ProfileQualitySectionDto
import com.aa.swipe.network.domains.profile.dto.ProfileQualitySectionInfoDto
import com.aa.swipe.network.domains.profile.dto.ProfileQualityStepDto
import com.aa.swipe.network.domains.profile.model.quality.ProfileQualityType
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.elvodex.util.AnalyticsTracker
import app.featureflags.FeatureFlags
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class ProfileQualityFacade(
    private val scope: CoroutineScopeProvider,
    private val serviceProvider: Provider<AffinityProfileService>,
    private val analyticsServiceProvider: Provider<AnalyticsEventsService>,
    private val appConfiguration: AppPreferences
) {

    /**
     * Both services are resolved from their providers only on first use, so constructing the
     * facade does not create them.
     */
    private val service: AffinityProfileService by lazy { serviceProvider.get() }
    private val analyticsService: AnalyticsEventsService by lazy { analyticsServiceProvider.get() }

    private var sessionComplete: Boolean = false
    /**
     * Only a fetch that returns data fills this cache, and reset empties it; trackEvent also reads
     * it for the interstitial name.
     */
    private val currentProfileQuality: MutableStateFlow<ProfileQuality?> = MutableStateFlow(null)
    /**
     * Holds step types in the order they reach onStepCompleted, and repeats are kept.
     */
    private val completedSteps: MutableList<ProfileQualityType> = mutableListOf()

    private fun ProfileQualityDto.toProfileQuality(): ProfileQuality {
        return ProfileQuality(
            profileCompletion = profileCompletion?.toProfileQualitySection()
        )
    }

    /**
     * Returns null when info or steps are missing, or when toProfileQualitySteps dropped every
     * step; profileCompletion is then null.
     */
    private fun ProfileQualitySectionDto.toProfileQualitySection(): ProfileQualitySection? {
        val info = info?.toProfileQualitySectionInfo() ?: return null
        val steps = steps?.toProfileQualitySteps() ?: return null
        return ProfileQualitySection(info, steps)
    }

    private fun ProfileQualitySectionInfoDto.toProfileQualitySectionInfo(): ProfileQualitySectionInfo {
        // Missing eligible and skippable flags default to true, and a blank interstitial name
        // becomes null.
        return ProfileQualitySectionInfo(
            eligible = eligible ?: true,
            skippable = skippable ?: true,
            interstitialName = interstitialName?.takeIf { it.isNotBlank() }
        )
    }

    private fun List<ProfileQualityStepDto>.toProfileQualitySteps(): List<ProfileQualityStep>? {
        // A step without skippable, minCount or type is dropped, while a missing maxCount stays
        // null; an empty result list becomes null.
        return mapNotNull {
            ProfileQualityStep(
                skippable = it.skippable ?: return@mapNotNull null,
                minCount = it.minCount ?: return@mapNotNull null,
                maxCount = it.maxCount,
                type = it.type ?: return@mapNotNull null,
            )
        }.takeIf { it.isNotEmpty() }
    }

    private suspend fun fetchQuality(): ProfileQuality? {
        // A response without data returns null and leaves the cache unchanged.
        return service.fetchProfileQuality().data?.let {
            val quality = it.toProfileQuality()
            Logger.info("ProfileQualityFacade", "Fetched Profile Quality: $quality")
            currentProfileQuality.value = quality
            quality
        }
    }

    /**
     * @param fetchIfNull: If the last fetched profile quality isn't currently available,
     * fetch the profile quality from the backend now.
     * @param forceRefetchIfExisting: Even if available already,
     * refetch the profile quality from the backend now.
     */
    suspend fun loadProfileQuality(
        fetchIfNull: Boolean,
        forceRefetchIfExisting: Boolean = false
    ): ProfileQuality? = withContext(scope.computeContext) {
        val backendFeatureFlagEnabled = appConfiguration.profileQualityCheckEnabled.value
        val enabled = backendFeatureFlagEnabled || FeatureFlags.ForceEnableProfileQualityCheck.isEnabled()

        // A finished session gives null unless a refetch is forced, and a disabled check always
        // gives null.
        if ((sessionComplete && !forceRefetchIfExisting) || !enabled) return@withContext null
        // A cached value is returned unless forceRefetchIfExisting discards it and falls through
        // to the fetch branch. Example: cache present, force true, fetchIfNull true means a fresh
        // fetch; force true with fetchIfNull false returns null.
        return@withContext currentProfileQuality.value?.let {
            if (forceRefetchIfExisting) null else it
        } ?: if (fetchIfNull) {
            // A failed fetch is logged and gives null, and the previous cache is kept.
            runCatching {
                fetchQuality()
            }.getOrElse {
                Logger.warn("ProfileQualityFacade", it, "Failed to fetch profile quality")
                null
            }
        } else null
    }

    fun allStepsCompleted(): Boolean {
        val allSteps = currentProfileQuality.value?.profileCompletion?.steps?.map {
            it.type
        } ?: return false
        // Example: steps [Photos, TextPrompts] with completed [TextPrompts, Photos] form two
        // groups of two, so the result is true. Completed [Photos, Photos, TextPrompts] puts
        // Photos in a group of three, so the result is false. A completed type that is absent from
        // the profile's steps also gives false.
        if (completedSteps.isEmpty()) return false
        // Every step type must appear once among the profile's steps and once among the completed ones
        return (allSteps + completedSteps).groupBy { it }
            .all { it.value.size == 2 }
    }

    fun onSessionComplete() {
        // The flag is set before tracking, so loadProfileQuality stops returning data at once,
        // even while the event is still being sent.
        sessionComplete = true
        trackEvent(InterstitialEventType.Complete)
    }

    fun onSessionDismiss() {
        sessionComplete = true
        trackEvent(InterstitialEventType.Dismiss)
    }

    fun onCtaTapped() {
        AnalyticsTracker.sendEventWithOrigin(
            origin = SourceOrigin.MAIN.value.toString(),
            eventType = AnalyticsEvent.PROFILE_QUALITY_CTA_TAPPED
        )
    }

    fun onStepCompleted(type: ProfileQualityType?) {
        if (type == null) return
        // The step is recorded before the analytics call so that allStepsCompleted can count it.
        completedSteps.add(type)
        val event = when (type) {
            ProfileQualityType.Photos -> AnalyticsEvent.PROFILE_QUALITY_STEP_PHOTO_COMPLETED
            ProfileQualityType.TextPrompts -> AnalyticsEvent.PROFILE_QUALITY_STEP_PROMPTS_COMPLETED
            ProfileQualityType.DordaRia -> AnalyticsEvent.PROFILE_QUALITY_STEP_CURRENTLY_COMPLETED
        }
        AnalyticsTracker.sendEventWithOrigin(origin = null, eventType = event)
    }

    fun onStepDismissed(type: ProfileQualityType?) {
        if (type == null) return
        val event = when (type) {
            ProfileQualityType.Photos -> AnalyticsEvent.PROFILE_QUALITY_STEP_PHOTO_DISMISSED
            ProfileQualityType.TextPrompts -> AnalyticsEvent.PROFILE_QUALITY_STEP_PROMPTS_DISMISSED
            ProfileQualityType.DordaRia -> AnalyticsEvent.PROFILE_QUALITY_STEP_CURRENTLY_DISMISSED
        }
        AnalyticsTracker.sendEventWithOrigin(origin = null, eventType = event)
    }

    fun onStepViewed(type: ProfileQualityType?) {
        if (type == null) return
        val event = when (type) {
            ProfileQualityType.Photos -> AnalyticsEvent.PROFILE_QUALITY_STEP_PHOTO_VIEWED
            ProfileQualityType.TextPrompts -> AnalyticsEvent.PROFILE_QUALITY_STEP_PROMPTS_VIEWED
            ProfileQualityType.DordaRia -> AnalyticsEvent.PROFILE_QUALITY_STEP_CURRENTLY_VIEWED
        }
        AnalyticsTracker.sendEventWithOrigin(origin = null, eventType = event)
    }

    /**
     * Returns the launched Job so the caller can wait for the view event to be posted.
     */
    fun onSessionViewed(): Job {
        return trackEvent(InterstitialEventType.View)
    }

    /**
     * Clears all session state, so the next loadProfileQuality with fetchIfNull fetches again.
     */
    fun reset() {
        sessionComplete = false
        completedSteps.clear()
        currentProfileQuality.value = null
    }

    private fun trackEvent(type: InterstitialEventType) =
        scope.computeScope.launch {

            // Only View and Dismiss send a tracker event here; Complete and any other type go
            // straight to the interstitial post.
            val event = when (type) {
                InterstitialEventType.View -> AnalyticsEvent.PROFILE_QUALITY_VIEWED
                InterstitialEventType.Dismiss -> AnalyticsEvent.PROFILE_QUALITY_DISMISSED
                else -> null
            }
            if (event != null) {
                AnalyticsTracker.sendEventWithOrigin(
                    origin = SourceOrigin.MAIN.value.toString(),
                    eventType = event
                )
            }

            // The interstitial event is posted only when the cached quality has a non-blank
            // interstitial name. The name is read when the coroutine runs, so a reset before then
            // skips the post.
            val interstitialName = currentProfileQuality.value
                ?.profileCompletion
                ?.info
                ?.interstitialName
                ?: return@launch
            if (interstitialName.isBlank()) return@launch
            analyticsService.postInterstitialEvent(type, interstitialName)
        }
}
