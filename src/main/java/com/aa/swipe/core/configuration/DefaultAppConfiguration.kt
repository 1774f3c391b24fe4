/*
 * Supplies one fixed set of AppBehavior overrides. Every property is a constant, so an instance
 * holds no state and its values can be read in any order. The three rate card routers are set to
 * Premium, Elite and Platinum, in that order. The drawable and integer values are Android resource
 * IDs, not the images or numbers themselves.
 */
package com.aa.swipe.core.configuration

import app.contracts.DockerAppBrand
import app.ratecard.RateCardOption
import com.aa.swipe.R
import com.aa.swipe.createuser.model.CreateUserFlow
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsDocumentType
import com.aa.swipe.swiper.toggle.model.SearchMode

/**
 * Provides configuration for the BLK app type.
 */
class DefaultAppConfiguration : AppBehavior() {

    // --- Configuration Properties ---
    override val appConsentDocumentType = LegalConsentsDocumentType.BlkAppConsent
    override val showSwlyBoostIconWithText = true
    override val isHideAdvancedPreferencesEnabled = true
    override val isSocialPreselected = true
    override val showLogoOnSocial = false
    override val isSocialOnboardingTest = true
    override val defaultSearchModeOverride = SearchMode.Dating
    override val isDarkModeEnabled = true
    override val overrideDatingStateValidator = true
    override val isRelationshipStatusRequired = true
    override val createUserFlow = CreateUserFlow.BLK
    override val shouldShowFullGamePad = true
    override val primaryRouter: RateCardOption = RateCardOption.Premium
    override val secondaryRouter: RateCardOption = RateCardOption.Elite
    override val tertiaryRouter: RateCardOption = RateCardOption.Platinum
    override val fullScreenPhotoDistanceVisible = true

    override val shouldShowNewMatchScreenOutSideSocialTest = false

    override val datingModeLockBolded = true
    override val datingModeAroundLockDrawableRes = R.drawable.ic_around_dating_mode_lock_fave

    override val featureToggles =
        DockerAppBrand.BLK

    override val riveBoostActiveThemeId = 2

    override val onboardingCaptureLocationTextSizeUpdates = false

    override val shouldShowContextualOptions = true

    override val onboardingCaptureGenderTextUpdates = true

    override val onboardingCaptureBrandSurveyTextTypeUpdates = true

    override val onboardingRequiredScreensTextUpdates = true

    override val updateSwlyALcTimerBackground = false

    /**
     * Holds the R.integer resource ID, so the swipe count itself has to be read through Resources.
     */
    override val defaultAdSwipes = R.integer.default_ad_swipes_blk

    // Fixed flags without a backing value for this app type.
    val blkDisabledFlag: Boolean get() = false

    /**
     * These four getters are not overrides, so they are visible only through a
     * DefaultAppConfiguration reference, and each returns the same value on every read.
     */
    val blkEnabledFlag: Boolean get() = true

    val blkSecondaryDisabledFlag: Boolean get() = false

    val blkSecondaryEnabledFlag: Boolean get() = true
}
