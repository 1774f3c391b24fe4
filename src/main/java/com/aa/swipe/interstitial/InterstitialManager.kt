/*
 * Chooses at most one interstitial to show on the swiper screen by checking a fixed, ordered list
 * of candidates and returning the first one that qualifies. getNextInterstitial first rejects the
 * call when the fragment state is saved, when the caller says it cannot commit, when an
 * interstitial is already attached, or when the swiper tab is not showing. It then runs the
 * candidate methods in priority order through an Elvis chain. Each candidate checks
 * InterstitialEvaluationLimiter.canShow for its type, then feature flags and config, and often
 * reads or writes AppPreferences flags and timestamps that record what has already been shown. The
 * cached daily streaks response is shared between the two streaks candidates and can be reset
 * through setDailyStreaksResult. Callers must report a shown interstitial through
 * onInterstitialShown so the limiter can consume that type's evaluation.
 */
package com.aa.swipe.interstitial

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drameren.DramerenEntryPoint
import com.app.swipe.boost.domain.BoostPromoPolicy
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuItem
import com.app.swipe.swipe.modal.view.ExistingUserEducationalModalFragment
import com.aa.swipe.bode.telmelix.smartsort.SmartSortAvailability
import com.aa.swipe.capturecurrentlyinto.view.currentlyintointerstitial.DordaRiaInterstitialFragment
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.model.LoadingState
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.piertopier.domain.AdGate
import com.aa.swipe.ratecard.domain.RateCardCalculationUseCase
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel
import com.aa.swipe.evvetra.onboarding.domain.OnboardingEligibility
import com.aa.swipe.evvetra.onboarding.domain.SessionTracker
import com.aa.swipe.evvetra.onboarding.view.EvveTraOnboardingFragment
import com.aa.swipe.sticker.interstitial.view.StickerInterstitialFragment
import com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragment
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel
import com.aa.swipe.swly.popularlikes.view.PopularLikesFragment
import com.aa.swipe.ui.withTime
import com.aa.swipe.user.EliteInterstitialFragment
import com.aa.swipe.v3.drameren.data.DramerenModeRepository
import com.aa.swipe.v3.drameren.domain.usecases.ShouldShowDramerenEntryUseCase
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository
import com.aa.swipe.v3.interstitial.domain.InterstitialEligibilityChecker
import com.aa.swipe.v3.phoenixintro.domain.usecase.IntroStatusUseCase
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import app.streaks.api.StreaksApi
import java.util.Date
import java.util.GregorianCalendar

class InterstitialManager(
    private val prefs: AppPreferences,
    private val streaksRepo: StreaksApi,
    private val interactionsRepo: InteractionsRepository,
    private val config: com.app.swipe.main.AppPreferences,
    private val memberManager: MemberBalanceManager,
    private val evaluationProvider: InterstitialEvaluationLimiter,
    private val appConfiguration: com.app.swipe.main.AppPreferences,
    private val isRateCardDiscountAvailable: RateCardCalculationUseCase,
    private val shouldShowEvveTraIntroInterstitial: OnboardingEligibility,
    private val recordEvveTraIntroSession: SessionTracker,
    private val shouldShowDramerenModeInterstitialUseCase: ShouldShowDramerenEntryUseCase,
    private val shouldShowSocialMigrationUseCase: InterstitialEligibilityChecker,
    private val getUserDatingStatusUseCase: IntroStatusUseCase,
    private val featureFlagHelper: FeatureFlagHelper,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val learningModeRepository: ProfileFlagRepository,
    private val getMercuryHighPriorityInterstitialFacade: AdGate,
    private val dramerenModeRepository: DramerenModeRepository,
    private val isPeakTimeInterstitialEligible: BoostPromoPolicy,
    private val shouldShowSmartSortLaunchDrawer: SmartSortAvailability,
    private val profileRepo: AffinityProfileRepo,
) {

    /**
     * Cached streaks status shared between the two streaks candidates: streaksRewardInterstitial
     * fills it lazily when it is null, and streaksToastsInterstitial reads only its reward to
     * decide whether to run.
     */
    private var dailyStreaksResult: ApiResponse<StreaksStatusResponse>? = null

    /** The streaks actions clear the cached result once the user has handled it. */
    fun setDailyStreaksResult(result: ApiResponse<StreaksStatusResponse>?) {
        dailyStreaksResult = result
    }

    fun getPrefs(): AppPreferences = prefs

    private suspend fun peakTimeInterstitial(
        evaluationType: InterstitialEvaluationType
    ): InterstitialResult.FragmentResult? {
        // The limiter gate comes first, so the promo policy is asked only when this type may still
        // be shown for the current evaluation.
        if (!evaluationProvider.canShow(InterstitialType2.HappyHour, evaluationType)) {
            return null
        }

        if (!isPeakTimeInterstitialEligible.isPromoEligible()) {
            return null
        }

        val interstitial = InterstitialFragment.newInstance(InterstitialType.PEAK_TIME)

        return InterstitialResult.FragmentResult(interstitial, InterstitialType2.HappyHour)
    }

    /**
     * Public so it can also be called outside the chain; it returns an ad dialog only when the
     * limiter allows the type, the gate reports an ad, and the gate can build a dialog for this
     * activity.
     */
    suspend fun mercuryHighPriorityInterstitial(
        evaluationType: InterstitialEvaluationType,
        activity: FragmentActivity,
    ): InterstitialResult? {
        if (!evaluationProvider.canShow(InterstitialType2.MercuryHighPriority, evaluationType)) {
            return null
        }

        if (!getMercuryHighPriorityInterstitialFacade.shouldShowAd()) {
            return null
        }

        // The dismiss callback captures this variable rather than the dialog itself, because the
        // dialog does not exist until createAdDialog returns; if the callback fires before the
        // assignment below, the safe call does nothing.
        var fragment: DialogFragment? = null
        val adDialog = getMercuryHighPriorityInterstitialFacade.createAdDialog(activity) {
            fragment?.dismiss()
        } ?: return null

        // From here on, the callback passed above dismisses this same dialog.
        fragment = adDialog
        return InterstitialResult.FragmentResult(adDialog, InterstitialType2.MercuryHighPriority)
    }

    /**
     * Shows popular likes only when the swiper interstitial flag is on, popular likes or elite is
     * enabled, both the StreaksDaily and PopularLikes types pass the limiter, at least a day has
     * passed since the stored timestamp, and the server reports more than two matching users.
     */
    private suspend fun popularLikesInterstitial(
        evaluationType: InterstitialEvaluationType
    ): InterstitialResult.FragmentResult? {
        if (!isSwlySwiperInterstitialEnabled()) {
            return null
        }

        if (!config.popularLikesEnabled.value &&
            !config.eliteEnabled.value
        ) {
            return null
        }

        // Several candidates also require StreaksDaily to pass the limiter, so when that type is
        // blocked for the current evaluation, this one is blocked too.
        if (!evaluationProvider.canShow(InterstitialType2.StreaksDaily, evaluationType)) {
            return null
        }

        if (!evaluationProvider.canShow(InterstitialType2.PopularLikes, evaluationType)) {
            return null
        }

        // Skipped when interest-received is disabled in config while the member still holds that
        // feature.
        if (!config.interestReceivedEnabled.value &&
            memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
        ) {
            return null
        }
        val popularLikesTimestamp: Long = prefs.getPopularLikesTimestamp()
        // A zero timestamp skips the day check. Otherwise daysSince must be at least 1: a
        // timestamp 20 hours old gives 0 and returns null.
        if ((popularLikesTimestamp != 0L) &&
            daysSince(popularLikesTimestamp) <= 0
        ) {
            return null
        }
        val limit = 3
        val offset = 0
        // The stored timestamp is passed to the fetch along with a page of three results starting
        // at offset zero.
        val popularUsersResponse =
            interactionsRepo.fetchPopularUsers(
                "ReceivedPending",
                popularLikesTimestamp,
                limit,
                offset,
                3,
                0,
            )
        val popularUsers = popularUsersResponse?.data
        val uniqueUsers: Int = popularUsers?.totalItems ?: 0
        // totalItems must be at least 3. For example, 2 returns null and 3 shows the fragment. The
        // non-null assertion holds because a count above 2 can only come from a non-null
        // popularUsers.
        return if (uniqueUsers > 2) {
            val popularLikesFragment = PopularLikesFragment.newInstance(popularUsers!!)
            InterstitialResult.FragmentResult(popularLikesFragment, InterstitialType2.PopularLikes)
        } else {
            null
        }
    }

    /**
     * Does not consult the limiter: it qualifies whenever push permission is not granted, the
     * notification interstitial flag is on, and the opt-in interstitial has never been marked
     * shown.
     */
    private fun notificationPermissionInterstitial(
        notifyPermissionGranted: Boolean
    ): InterstitialCallback? {
        val interstitialEnabled = featureFlagHelper.isNotificationInterstitialEnabled()

        if (!notifyPermissionGranted &&
            interstitialEnabled &&
            !prefs.isPushOptInInterstitialShown()
        ) {
            return EmptyInterstitialAction(InterstitialType2.Notification)
        }

        return null
    }

    /**
     * The action carries the user's first profile photo URL; orEmpty turns a missing user, photo
     * list or URL into an empty string.
     */
    suspend fun smartSortLaunchDrawerInterstitial(
        evaluationType: InterstitialEvaluationType,
        fragmentManager: FragmentManager
    ): InterstitialResult? {
        if (!evaluationProvider.canShow(InterstitialType2.SmartSortLaunchDrawer, evaluationType)) {
            return null
        }

        if (!shouldShowSmartSortLaunchDrawer.shouldShowSmartSort()) {
            return null
        }

        val selfUserData = profileRepo.fetchSelfUser().data
        val photoUrl = selfUserData?.photos?.firstOrNull()?.url.orEmpty()

        return SmartSortPhotoAction(
            fragmentManager = fragmentManager,
            primaryPhotoUrl = photoUrl,
            type = InterstitialType2.SmartSortLaunchDrawer,
        )
    }

    /**
     * Shown once: both preference writes happen before the fragment is returned, and the first one
     * makes the display check fail on later evaluations. It is also suppressed whenever Phoenix or
     * any Drameren mode is enabled.
     */
    private fun socialInterstitial(evaluationType: InterstitialEvaluationType): InterstitialResult.FragmentResult? {

        if (evaluationProvider.canShow(InterstitialType2.Social, evaluationType) &&
            prefs.isShouldDisplaySocialEducationInterstitial() &&
            !phoenixFeatureProvider.isPhoenixEnabled() &&
            !dramerenFeatureProvider.isAnyDramerenEnabled()
        ) {
            prefs.setShouldDisplaySocialEducationInterstitial(false)
            prefs.setAlreadyDisplayedSocial(true)
            return InterstitialResult.FragmentResult(
                ExistingUserEducationalModalFragment.create(),
                InterstitialType2.Social
            )
        }
        return null
    }

    /**
     * Needs a Drameren mode, the eligibility checker's approval and the limiter's permission.
     * Whether it returns an intent depends on the dating status use case.
     */
    private suspend fun socialMigrationInterstitial(
        evaluationType: InterstitialEvaluationType
    ): InterstitialResult? {

        if (!evaluationProvider.canShow(InterstitialType2.SocialMigration, evaluationType)) {
            return null
        }

        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) {
            return null
        }

        if (!shouldShowSocialMigrationUseCase.isInterstitialEligible()) {
            return null
        }

        val shouldShowIntro = getUserDatingStatusUseCase.execute().shouldShowGenderSeekOptions
        if (shouldShowIntro) {
            return PhoenixIntroIntentAction(InterstitialType2.SocialMigration)
        }

        // When the gender and seek options are not needed, both intro flags are recorded as shown
        // and null is returned, so the chain continues to the next candidate.
        prefs.setPhoenixIntroShown(true)
        prefs.setPhoenixIntroSizzleReelShown(true)
        return null
    }

    private suspend fun evveTraInterstitialIfNotPhoenix(
        evaluationType: InterstitialEvaluationType
    ): InterstitialResult? {
        // Only show Social Playbook if Phoenix is disabled
        if (phoenixFeatureProvider.isPhoenixEnabled()) {
            return null
        }

        return evveTraInterstitial(evaluationType)
    }

    /**
     * Public entry point that skips the Phoenix check; inside the chain it is reached only through
     * evveTraInterstitialIfNotPhoenix.
     */
    suspend fun evveTraInterstitial(
        evaluationType: InterstitialEvaluationType
    ): InterstitialResult? {
        if (FeatureFlags.EvveTra.isEnabled().not() || appConfiguration.evveTraEnabled.value.not()) {
            return null
        }

        if (evaluationProvider.canShow(
                InterstitialType2.EvveTraOnboarding,
                evaluationType
            ).not()
        ) {
            return null
        }

        // On launch, the learning mode repository is refreshed before its savingFlow is read, but
        // only when both the config value and the feature flag enable learning mode.
        if (evaluationType == InterstitialEvaluationType.OnLaunch &&
            appConfiguration.learningModeEnabled.value &&
            FeatureFlags.LearningModeEnabled.isEnabled()
        ) {
            learningModeRepository.refresh()
        }

        val shouldShowLearningModeInterstitial = learningModeRepository.savingFlow.value
        // A true savingFlow value blocks this onboarding for the current evaluation.
        if (shouldShowLearningModeInterstitial) {
            return null
        }

        // The session is recorded on every launch that gets this far, even when
        // shouldShowOnboarding then returns false, so that the eligibility check sees the new
        // session.
        if (evaluationType == InterstitialEvaluationType.OnLaunch) {
            recordEvveTraIntroSession.recordSession()
        }

        val shouldShowModal = shouldShowEvveTraIntroInterstitial.shouldShowOnboarding()

        if (!shouldShowModal) {
            return null
        }

        // The opt-in flag is written before the fragment is returned, whether or not the caller
        // ends up showing it.
        prefs.setCommunityOptInInterstitialShown(true)
        return InterstitialResult.FragmentResult(
            EvveTraOnboardingFragment.newInstance(false, hideInterstitial = false),
            InterstitialType2.EvveTraOnboarding
        )
    }

    private fun stickersInterstitial(
        evaluationType: InterstitialEvaluationType,
        selfieViewModel: SelfieVerificationInterstitialViewModel,
    ): InterstitialResult.FragmentResult? {
        // Stickers need the limiter, both config and app behavior switches, and a selfie view
        // model whose rules check has not passed.
        val canShowStickers =
            evaluationProvider.canShow(InterstitialType2.Stickers, evaluationType) &&
                    config.stickersEnabled.value &&
                    AppBehaviorAccessor.appBehavior.stickersEnabled &&
                    !selfieViewModel.getDisplaySelfieRulesPassed()
        if (canShowStickers && !prefs.isStickerInterstitialAccepted()) {
            // show sticker interstitial after 1 day and then after 3 days.
            val lastShowValue = prefs.getStickerInterstitialTimestamp()
            // The interval is measured from the stored sticker timestamp, which this method does
            // not update, so both steps count from the same moment.
            val lastShownDiff: Int = daysSince(lastShowValue)
            val isFirstStickerInterstitialShownBefore = prefs.isStickerInterstitialFirstShown()
            val isSecondStickerInterstitialShownBefore = prefs.isStickerInterstitialSecondShown()
            val showFirstStickerInterstitialAfterDays = 1
            val showSecondTimeStickerInterstitialAfterDays = 3

            // For example, at 2 days with neither flag set, the first branch marks and shows; a
            // later call at 2 days falls through to the second branch, needs 3 days and returns
            // null; at 3 days it marks the second flag and shows.
            if (lastShownDiff >= showFirstStickerInterstitialAfterDays && !isFirstStickerInterstitialShownBefore) {
                prefs.setStickerInterstitialFirstShown(true)
            } else if (lastShownDiff >= showSecondTimeStickerInterstitialAfterDays && !isSecondStickerInterstitialShownBefore) { // sticker interstitial will be shown second time after 3 days
                prefs.setStickerInterstitialSecondShown(true)
            } else {
                return null
            }
            return InterstitialResult.FragmentResult(
                StickerInterstitialFragment.newInstance(),
                InterstitialType2.Stickers
            )
        } else {
            return null
        }
    }

    /**
     * Runs only when the streaks intro is completed or the cached daily result holds a reward, and
     * only when both streaks limiter types, both streaks switches and the learning mode check all
     * pass.
     */
    private suspend fun streaksToastsInterstitial(
        evaluationType: InterstitialEvaluationType,
        streaksToastsViewModel: StreaksToastsViewModel,
    ): InterstitialResult? {
        if (!prefs.isStreaksIntroInterstitialCompleted() && dailyStreaksResult?.data?.reward == null) {
            return null
        }

        if (!evaluationProvider.canShow(InterstitialType2.StreaksDaily, evaluationType)) {
            return null
        }

        if (!evaluationProvider.canShow(InterstitialType2.StreaksReward, evaluationType)) {
            return null
        }

        if (!FeatureFlags.Streaks.isEnabled() || !config.streaksEnabled.value) {
            return null
        }

        if (isLearningModeEligible(evaluationType)) {
            return null
        }

        // Unlike streaksRewardInterstitial, this always fetches a fresh status instead of using
        // the cached one, and it needs HTTP 200 and a body.
        val streaksResult = streaksRepo.getStreaksStatus()
        val streaksResultValue = streaksResult.data

        if (!streaksResult.isSuccessful || streaksResultValue == null || streaksResult.code != SHOW_STREAKS_RESULT_CODE) return null

        // A reward with display version 2 gets the full fragment. Any other version, or no reward
        // at all, falls through to the toast action.
        if (streaksResultValue.reward != null && streaksResultValue.reward.displayVersion == 2) {
            return InterstitialResult.FragmentResult(
                StreaksInterstitialFragment.newInstance(streaksResultValue.reward),
                InterstitialType2.StreaksReward
            )
        }

        return StreaksToastAction(
            streaksToastsViewModel,
            streaksResultValue,
            InterstitialType2.StreaksReward,
        )
    }

    /**
     * Needs StreaksDaily and USDIntro to both pass the limiter, both enable switches, an active
     * search distance timestamp, and the USD intro not yet shown.
     */
    private fun usdIntroInterstitial(
        evaluationType: InterstitialEvaluationType
    ): InterstitialCallback.InterstitialIntentCallback? {
        if (!evaluationProvider.canShow(InterstitialType2.StreaksDaily, evaluationType)) {
            return null
        }

        if (evaluationProvider.canShow(InterstitialType2.USDIntro, evaluationType) &&
            AppBehaviorAccessor.appBehavior.isUsdIntroEnabled &&
            config.usdIntroEnabled.value &&
            prefs.isSearchDistanceTimeStampActive() &&
            !prefs.isAlreadyShownUSDIntro()
        ) {
            return USDIntroIntentAction(InterstitialType2.USDIntro)
        }

        return null
    }

    /**
     * Uses a three-step schedule measured from one recorded moment. The first call only records
     * the moment and returns null; each later step shows once when its day window is reached and
     * its flag is unset.
     */
    private fun eliteIntroInterstitial(
        evaluationType: InterstitialEvaluationType
    ): InterstitialResult.FragmentResult? {
        if (!evaluationProvider.canShow(InterstitialType2.StreaksDaily, evaluationType)) {
            return null
        }

        // Elite interstitial
        if (!evaluationProvider.canShow(InterstitialType2.EliteIntro, evaluationType) ||
            memberManager.isEliteMember() ||
            !config.eliteEnabled.value
        ) {
            return null
        }
        var isDayActive: Boolean
        // Check a step's flag before its day range: at day 3, the first window still matches if
        // the day-two flag is unset; otherwise the second window (3..8) is tried. At day 5 with
        // the day-two flag already set, day four is marked and shown.
        if (prefs.isEliteDialogTimeStampActive()) {
            isDayActive = prefs.isEliteDialogDayTwoActive()
            val inActiveDaysFromTimestamp = daysSince(prefs.getEliteDialogInActiveLong())

            if (!isDayActive && inActiveDaysFromTimestamp in 1..3) {
                markDayShown(1)
            } else {
                isDayActive = prefs.isEliteDialogDayFourActive()
                if (!isDayActive && inActiveDaysFromTimestamp in 3..8) {
                    markDayShown(2)
                } else {
                    isDayActive = prefs.isEliteDialogDayTenActive()
                    // From day 9 onward only the day-ten step can fire; once all three flags are
                    // set, every call returns null.
                    if (!isDayActive && inActiveDaysFromTimestamp >= 9) {
                        markDayShown(3)
                    } else {
                        return null
                    }
                }
            }
            return InterstitialResult.FragmentResult(
                EliteInterstitialFragment.create(),
                InterstitialType2.EliteIntro
            )
        } else {
            // This path starts the schedule. The reference time is written only here, so later
            // shows do not move it.
            prefs.setEliteDialogInActiveLong(Date().time)
            prefs.setEliteDialogTimeStampActive(true)
            return null
        }
    }

    /**
     * Does the same limiter call that getNextInterstitial makes after every evaluation, for
     * callers that want to close the session without evaluating.
     */
    fun clearEvaluations() {
        evaluationProvider.markSessionUsed()
    }

    private fun isStreaksChallengesEnabled(): Boolean {
        return config.challengesEnabled.value && config.streaksEnabled.value
    }

    /**
     * Checks two tags, the helper fragment and the survey fragment, so both block a new
     * interstitial.
     */
    fun hasInterstitialFragment(fragmentManager: FragmentManager): Boolean {
        return fragmentManager.findFragmentByTag(INTERSTITIAL_HELPER_FRAGMENT_TAG) != null ||
                fragmentManager.findFragmentByTag(SurveyInterstitialFragment.getTag()) != null
    }

    fun isSwlySwiperInterstitialEnabled(): Boolean {
        return FeatureFlags.SWLYSwiperInterstitialsEnabled.isEnabled() && appConfiguration.swlySwiperInterstitialEnabled.value
    }

    suspend fun getNextInterstitial(
        evaluationType: InterstitialEvaluationType,
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        rateCardDiscountBundle: Bundle?,
        streaksToastsViewModel: StreaksToastsViewModel,
        selfieVerificationInterstitialViewModel: SelfieVerificationInterstitialViewModel,
        isCurrentlyShowing: (NavMenuItem) -> Boolean,
        canCommit: () -> Boolean,
        viewDismissed: InterstitialType2?,
        user: User?,
        notifyPermissionGranted: Boolean,
    ): InterstitialResult? {
        // Committing a fragment transaction after state is saved throws IllegalStateException, so
        // evaluation stops here.
        if (fragmentManager.isStateSaved) {
            return null
        }

        if (!canCommit()) {
            return null
        }

        if (hasInterstitialFragment(fragmentManager)) {
            return null
        }

        if (!isCurrentlyShowing(NavItemBase.SwiperNavItem)) {
            return null
        }

        // Asks for a member refresh when balances are still in the LOCAL loading state, before any
        // candidate reads membership data.
        if (memberManager.getBalances().loadingStatus == LoadingState.LOCAL) {
            memberManager.refreshMemberInfoAndFeatures()
        }

        // The order sets priority: the first non-null candidate wins, and later candidates are not
        // called at all, so their preference writes, network fetches and session recording do not
        // happen for this evaluation.
        val interstitialType = socialMigrationInterstitial(evaluationType)
            ?: dramerenModeInterstitial(evaluationType)
            ?: rateCardDiscountInterstitial(evaluationType, rateCardDiscountBundle)
            ?: evveTraInterstitialIfNotPhoenix(evaluationType)
            ?: socialInterstitial(evaluationType)
            ?: usdIntroInterstitial(evaluationType)
            ?: eliteIntroInterstitial(evaluationType)
            ?: popularLikesInterstitial(evaluationType)
            ?: notificationPermissionInterstitial(notifyPermissionGranted)
            ?: peakTimeInterstitial(evaluationType)
            ?: streaksRewardInterstitial(viewDismissed, evaluationType, streaksToastsViewModel)
            ?: streaksToastsInterstitial(evaluationType, streaksToastsViewModel)
            ?: challengesInterstitial(fragmentManager, evaluationType)
            ?: stickersInterstitial(evaluationType, selfieVerificationInterstitialViewModel)
            ?: dordaRiaInterstitial(evaluationType, user)
            ?: mercuryHighPriorityInterstitial(evaluationType, activity)
            ?: smartSortLaunchDrawerInterstitial(evaluationType, fragmentManager)

        // Runs whether or not a candidate matched; consuming a specific type happens separately,
        // through onInterstitialShown.
        evaluationProvider.markSessionUsed()
        return interstitialType
    }

    suspend fun onInterstitialShown(view: InterstitialResult) {
        evaluationProvider.consumeEvaluation(view.type)
    }

    /** For an interstitial that reports its own showing (InterstitialHost.onInterstitialShown). */
    fun onInterstitialShown(type: InterstitialType2) = evaluationProvider.consumeEvaluation(type)

    /**
     * Maps step 1, 2 and 3 to the day-two, day-four and day-ten flags; any other value changes
     * nothing.
     */
    fun markDayShown(day: Int) {
        when (day) {
            1 -> {
                prefs.setEliteDialogDayTwoActive(true)
            }

            2 -> {
                prefs.setEliteDialogDayFourActive(true)
            }

            3 -> {
                prefs.setEliteDialogDayTenActive(true)
            }
        }
    }

    /**
     * Reads loadingFlow, while isLearningModeEligible reads savingFlow.
     */
    fun isLearningModeEnabled(): Boolean = learningModeRepository.loadingFlow.value

    /**
     * Returns false without touching the repository unless both the flag and the config enable
     * learning mode. On launch it refreshes first, then reports the current savingFlow value.
     */
    private suspend fun isLearningModeEligible(evaluationType: InterstitialEvaluationType): Boolean {
        if (!FeatureFlags.LearningModeEnabled.isEnabled() ||
            !appConfiguration.learningModeEnabled.value
        ) {
            return false
        }

        if (evaluationType == InterstitialEvaluationType.OnLaunch) {
            learningModeRepository.refresh()
        }
        return learningModeRepository.savingFlow.value
    }

    /**
     * Only the first challenge in the response is considered: it must be eligible and still
     * "NotStarted", the call must succeed, and both challenges and streaks must be enabled in
     * config.
     */
    private suspend fun challengesInterstitial(
        fragmentManager: FragmentManager,
        evaluationType: InterstitialEvaluationType
    ): InterstitialCallback? {
        if (!evaluationProvider.canShow(
                InterstitialType2.ChallengesDordaRia,
                evaluationType
            )
        ) {
            return null
        }

        val challengeResponse = streaksRepo.getChallengesStatus()
        val challengeResponseData = challengeResponse.data

        // Any missing data, list or element makes challenge null, so the eligible == true test
        // fails and null is returned.
        val challenge = challengeResponseData?.challenges?.firstOrNull()

        return if (isStreaksChallengesEnabled() &&
            challengeResponse.isSuccessful &&
            challenge?.eligible == true &&
            challenge.status == CHALLENGE_STATUS_NOT_STARTED
        ) {
            ChallengeUnlockedAction2(
                fragmentManager,
                InterstitialType2.ChallengesDordaRia
            )
        } else {
            null
        }
    }

    private suspend fun dramerenModeInterstitial(
        evaluationType: InterstitialEvaluationType
    ): InterstitialResult? {
        if (!evaluationProvider.canShow(InterstitialType2.DramerenMode, evaluationType)) {
            return null
        }
        // Asks about the existing-user entry point only.
        val shouldShow = shouldShowDramerenModeInterstitialUseCase.shouldShowDramerenEntry(
            DramerenEntryPoint.ExistingUser
        )
        if (!shouldShow) {
            return null
        }
        // The CRM marker is read through a consume call, so entrypoint is "CRM" only when that
        // call reports true and null otherwise.
        val entrypoint = if (dramerenModeRepository.consumeCrmPushMarker()) "CRM" else null
        return DramerenInterstitialIntentAction(entrypoint, InterstitialType2.DramerenMode)
    }

    private fun dordaRiaInterstitial(
        evaluationType: InterstitialEvaluationType,
        user: User?
    ): InterstitialResult.FragmentResult? {

        // Needs the limiter, the config switch and the feature flag together.
        val canShowDordaRia =
            evaluationProvider.canShow(InterstitialType2.DordaRia, evaluationType) &&
                    config.dordaRiaEnabled.value &&
                    FeatureFlags.DordaRiaEnabled.isEnabled()

        if (canShowDordaRia) {
            // interstitial is shown first time 1 day later, then 3 days and 5 days later while the user has fewer than 6 interests.
            val lastShowValue = prefs.getDordaRiaInterstitialTimeStamp()
            val lastShownDiff: Int = daysSince(lastShowValue)
            val isDordaRiaFirstInterstitialShownBefore =
                prefs.isDordaRiaInterstitialFirstTimeShown()
            val isSecondDordaRiaInterstitialShownBefore =
                prefs.isDordaRiaInterstitialSecondTimeShown()
            val isThirdDordaRiaInterstitialShownBefore =
                prefs.isDordaRiaInterstitialThirdTimeShown()
            // A null user, or a user with no dordaRia list, counts as 0.
            val userDordaRiaCount = user?.dordaRia?.size ?: 0
            val maxDordaRiaCount = 6
            val showFirstDordaRiaInterstitialAfterDays = 1
            val showSecondTimeDordaRiaInterstitialAfterDays = 3
            val showThirdTimeDordaRiaInterstitialAfterDays = 5
            // The first step checks only the day interval, not the count of 6. For example, a user
            // with 6 entries can still get the first show after 1 day but never the second or
            // third.
            if (lastShownDiff >= showFirstDordaRiaInterstitialAfterDays &&
                !isDordaRiaFirstInterstitialShownBefore
            ) {
                prefs.setDordaRiaInterstitialFirstTimeShown(true)
            } else if (lastShownDiff >= showSecondTimeDordaRiaInterstitialAfterDays &&
                userDordaRiaCount < maxDordaRiaCount &&
                !isSecondDordaRiaInterstitialShownBefore
            ) {
                prefs.setDordaRiaInterstitialSecondTimeShown(true)
            } else if (lastShownDiff >= showThirdTimeDordaRiaInterstitialAfterDays &&
                userDordaRiaCount < maxDordaRiaCount &&
                !isThirdDordaRiaInterstitialShownBefore
            ) {
                prefs.setDordaRiaInterstitialThirdTimeShown(true)
            } else {
                return null
            }
            return InterstitialResult.FragmentResult(
                DordaRiaInterstitialFragment.newInstance(),
                InterstitialType2.DordaRia
            )
        }

        return null
    }

    /**
     * Handles only the streaks intro path: a successful status with HTTP 200 and no reward, while
     * the intro is not completed. Everything else returns null so the chain moves on.
     */
    private suspend fun streaksRewardInterstitial(
        viewDismissed: InterstitialType2?,
        evaluationType: InterstitialEvaluationType,
        streaksToastsViewModel: StreaksToastsViewModel
    ): InterstitialResult? {
        if (!FeatureFlags.Streaks.isEnabled() || !config.streaksEnabled.value) {
            return null
        }

        if (isLearningModeEligible(evaluationType)) {
            return null
        }

        if (!evaluationProvider.canShow(InterstitialType2.StreaksReward, evaluationType)) {
            return null
        }

        if (!evaluationProvider.canShow(InterstitialType2.StreaksDaily, evaluationType)) {
            return null
        }

        // Fills the shared cache only when it is empty; a cached response is reused until
        // setDailyStreaksResult replaces or clears it.
        if (dailyStreaksResult == null) {
            dailyStreaksResult = streaksRepo.getStreaksStatus()
        }

        if (dailyStreaksResult?.isSuccessful != true || dailyStreaksResult?.code != SHOW_STREAKS_RESULT_CODE) return null

        dailyStreaksResult?.let { streaksResult ->
            val streaksResultValue = streaksResult.data
            if (streaksResultValue != null && streaksResultValue.reward == null) {
                if (!prefs.isStreaksIntroInterstitialCompleted()) {
                    // The when has no else branch, so these two cases cover every evaluation type.
                    return when (evaluationType) {
                        InterstitialEvaluationType.OnLaunch -> {
                            // On launch, the fragment is shown once; after the intro has been
                            // shown but not completed, a dismiss action is returned with this
                            // manager passed in.
                            if (!prefs.isStreaksIntroInterstitialShown()) {
                                InterstitialResult.FragmentResult(
                                    StreaksInterstitialFragment.newInstance(),
                                    InterstitialType2.StreaksDaily
                                )
                            } else if (prefs.isStreaksIntroInterstitialShown() && !prefs.isStreaksIntroInterstitialCompleted()) {
                                StreaksStatusDismissAction(
                                    streaksToastsViewModel,
                                    streaksResultValue,
                                    this,
                                    InterstitialType2.StreaksDaily
                                )
                            } else {
                                null
                            }
                        }
                        InterstitialEvaluationType.Successive -> {
                            // On a successive evaluation, the fragment is shown again only after
                            // some other interstitial was dismissed; a null or StreaksDaily
                            // dismissal yields a refresh action instead.
                            if (viewDismissed != null &&
                                viewDismissed != InterstitialType2.StreaksDaily
                            ) {
                                InterstitialResult.FragmentResult(
                                    StreaksInterstitialFragment.newInstance(),
                                    InterstitialType2.StreaksDaily
                                )
                            } else {
                                StreaksStatusRefreshAction(
                                    streaksToastsViewModel,
                                    streaksResultValue,
                                    this,
                                    InterstitialType2.StreaksDaily
                                )
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Delegates the decision to the rate card use case, which receives the bundle even when it is
     * null, except that with Phoenix enabled a null bundle returns null at once.
     */
    suspend fun rateCardDiscountInterstitial(
        evaluationType: InterstitialEvaluationType,
        bundle: Bundle?
    ): InterstitialResult? {
        if (!evaluationProvider.canShow(InterstitialType2.RateCardDiscount, evaluationType)) {
            return null
        }
        if (phoenixFeatureProvider.isPhoenixEnabled() && bundle == null) {
            return null
        }
        return isRateCardDiscountAvailable.execute(bundle)
    }

    companion object {
        const val SHOW_STREAKS_RESULT_CODE = 200
        const val MATCH_TYPE = "ReceivedPending"
        const val CHALLENGE_STATUS_NOT_STARTED = "NotStarted"
        const val INTERSTITIAL_HELPER_FRAGMENT_TAG = "InterstitialHelperFragment"
        /**
         * Divides the millisecond difference by 86,400,000 and truncates toward zero, after both
         * calendars go through withTime. For example, 36 hours gives 1 and 23 hours gives 0.
         */
        fun daysSince(timestamp: Long): Int {
            val cal = withTime(GregorianCalendar(), timestamp)
            val now = withTime(GregorianCalendar(), Date().time)
            return ((now.timeInMillis - cal.timeInMillis) / 86400000).toInt()
        }

        /**
         * The same pattern per hour, dividing by 3,600,000: 90 minutes gives 1 and 59 minutes
         * gives 0.
         */
        fun hoursSince(timestamp: Long): Int {
            val cal = withTime(GregorianCalendar(), timestamp)
            val now = withTime(GregorianCalendar(), Date().time)
            return ((now.timeInMillis - cal.timeInMillis) / 3600000).toInt()
        }
    }
}
