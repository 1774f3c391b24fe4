/*
 * Exposes developer settings to the settings screen as properties copied from DevSettings at
 * construction, plus the ads-initialization state. Each setter updates the local copy and writes
 * it through to DevSettings. The ad-source, payment-preference and trailing-salt updates write
 * only when the value changes, while the indicator and swipe setters always write. The init block
 * runs after the property initializers, so reloadFromPrefs compares against values that are
 * already loaded.
 */
package com.app.swipe.settings

import app.ads2.AdStatus
import app.ads.AdsInitializer
import androidx.lifecycle.ViewModel
import com.aa.swipe.api.ApiSecurity2
import com.aa.swipe.events.domain.EventsFacade
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.util.Constants
import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.coroutine.scope.CoroutineScopeProvider
import java.util.Locale

class SettingsViewModel(
    private val adsInitializer: AdsInitializer,
    private val prefs: AppPreferences,
    private val eventsFacade: EventsFacade,
    private val onBoardingStepsFacade: OnboardingStore,
    private val profileRepo: AffinityProfileRepo,
    private val scopeManager: CoroutineScopeProvider
) : ViewModel() {
    /**
     * Holds the value read once at construction; nothing in this class emits a new value.
     */
    private val _devSettingsVisible = MutableStateFlow(DevSettings.isDevSettingsVisible)
    val devSettingsVisible: StateFlow<Boolean> = _devSettingsVisible
    val adsState: StateFlow<AdStatus>
        get() = adsInitializer.adsInitalized

    var swipeNum: String = DevSettings.getSwipes()
        private set

    var indicator: Boolean = DevSettings.isShowIndicator
        private set


    var dfpAdSource: String = DevSettings.getAdSource().value
        private set

    var paymentPreferenceOverride: String = DevSettings.getPaymentPreference()
        private set

    var trailingSalt: String = DevSettings.getTrailingSalt()
        private set

    init {
        reloadFromPrefs()
    }

    fun getExperienceSwipesText(): String {
        val experienceSwipes = DevSettings.getExperienceSwipes()
        // Zero and negative values both show "Do Not Override"; for example, a stored 0 is
        // returned as 0 by DevSettings but still shows the override text.
        return if (experienceSwipes > 0) experienceSwipes.toString() else "Do Not Override"
    }

    fun computeSignature(): String {
        // Locale.ROOT makes the lowercasing independent of the device language before the id and
        // salt are signed.
        return ApiSecurity2.sign(Constants.prefsUserId.lowercase(Locale.ROOT), trailingSalt)
    }

    fun reloadFromPrefs() {
        updateDfpAdSource(DevSettings.getAdSource().value)
        updateTrailingSalt(DevSettings.getTrailingSalt())
    }

    fun setExperienceSwipes(value: String) {
        // Non-numeric input such as "abc" becomes -1, which getExperienceSwipes treats as no
        // override.
        val experienceSwipes = value.toLongOrNull() ?: -1L
        DevSettings.setExperienceSwipes(experienceSwipes)
    }

    fun updateDfpAdSource(value: String) {
        if (dfpAdSource != value) {
            dfpAdSource = value
            DevSettings.setAdSource(value)
        }
    }

    fun updatePaymentPreferenceOverride(value: String) {
        if (paymentPreferenceOverride != value) {
            paymentPreferenceOverride = value
            DevSettings.setPaymentPreference(value)
        }
    }

    fun setShowIndicator(value: Boolean) {
        indicator = value
        DevSettings.setShowIndicator(value)
    }

    fun updateSwipeNum(value: String) {
        swipeNum = value
        // Always writes, so each call also resets the ad count and the discovery slots inside
        // DevSettings.setSwipes.
        DevSettings.setSwipes(value)
    }

    fun updateTrailingSalt(value: String) {
        if (trailingSalt != value) {
            trailingSalt = value
            DevSettings.setTrailingSalt(value)
        }
    }
}
