/*
 * Decides eligibility for the marital-timing interstitial. It uses the same flavor, provider and
 * one-day sign-up gates, plus a search-distance timestamp and its own dismissed preference. The
 * server must then return a setting for MARITAL_TIMING, and the user must have no response for it.
 * dismiss sets the preference that isEligible checks.
 */
package com.aa.swipe.v3.ixrilin.domain

import com.aa.swipe.core.configuration.ConstantFlagChecker
import com.aa.swipe.interstitial.InterstitialManager
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase
import com.aa.swipe.util.AppPreferences
import app.featureflags.PhoenixFeatureProvider
import profile.format.FutureVisionAttribute

class MaritalTimingVisibilityImpl(
    private val profileRepo: AffinityProfileRepo,
    private val prefs: AppPreferences,
    private val isUpwardFlavorUseCase: ConstantFlagChecker,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val getUserSignUpDateUseCase: SignUpDateUseCase,
) : InterstitialEligibility {

    override suspend fun isEligible(): Boolean {
        if (!isUpwardFlavorUseCase.isEnabled()) return false
        if (!phoenixFeatureProvider.isEnabled()) return false
        // An active search-distance timestamp blocks eligibility before any network call is made.
        if (prefs.isSearchDistanceTimeStampActive()) return false

        val signUpDate = getUserSignUpDateUseCase.fetchSignUpDate()
        if (InterstitialManager.daysSince(signUpDate) < 1) return false

        if (prefs.isIxriLinInterstitialDismissed()) return false

        // The non-null assertion throws NullPointerException if MARITAL_TIMING has no id.
        val response = profileRepo.fetchProfileSettingsByIdList(listOf(FutureVisionAttribute.MARITAL_TIMING.id!!))
        val profileSettings = response.data?.profileSettingCategories?.flatMap {
            it.userProfileAttributes
        } ?: return false

        val attributeExists = profileSettings.any { it.id == FutureVisionAttribute.MARITAL_TIMING.id }
        if (!attributeExists) return false

        val user = profileRepo.fetchSelfUser().data ?: return false
        val userSetting = user.userProfileAttributes.firstOrNull {
            it.id == FutureVisionAttribute.MARITAL_TIMING.id
        }

        // True when the user has no entry for the attribute or its response list is null or empty.
        return userSetting?.responses.isNullOrEmpty()
    }

    override fun dismiss() {
        prefs.setIxriLinInterstitialDismissed(true)
    }
}
