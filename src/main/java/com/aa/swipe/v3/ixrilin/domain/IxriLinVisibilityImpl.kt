/*
 * Decides whether the IxriLin interstitial appears. A feature-flag override shows it outright.
 * Otherwise the flavor and provider flags must be on, the account must be at least one day old,
 * and the dismissed preference must be unset. The required attributes that the server returns
 * settings for must also all be unanswered by the user. markIxriLinSeen sets the preference that
 * later blocks display.
 */
package com.aa.swipe.v3.ixrilin.domain

import com.aa.swipe.core.configuration.ConstantFlagChecker
import com.aa.swipe.interstitial.InterstitialManager
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase
import com.aa.swipe.util.AppPreferences
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider

class IxriLinVisibilityImpl(
    private val profileRepo: AffinityProfileRepo,
    private val prefs: AppPreferences,
    private val isUpwardFlavorUseCase: ConstantFlagChecker,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val getUserSignUpDateUseCase: SignUpDateUseCase,
) : IxriLinVisibility {

    override suspend fun shouldShowIxriLin(): Boolean {
        // This check runs before every other gate, so the override also bypasses the dismissed
        // preference.
        if (FeatureFlags.ShowFutureVisionInterstitial.isEnabled()) {
            return true
        }
        if (!isUpwardFlavorUseCase.isEnabled()) return false
        if (!phoenixFeatureProvider.isEnabled()) return false

        val signUpDateString = getUserSignUpDateUseCase.fetchSignUpDate()
        if (InterstitialManager.daysSince(signUpDateString) < 1) return false

        if (prefs.isFutureVisionInterstitialDismissed()) return false
        // mapNotNull drops attributes without an id before their settings are requested.
        val futureVisionAttributeList = getFutureVisionAttributes().mapNotNull { it.id }
        val response = profileRepo.fetchProfileSettingsByIdList(futureVisionAttributeList)
        // A null response or missing categories gives an empty list, so requiredAttributesExist
        // ends up empty and the method returns false.
        val profileSettings = response.data?.profileSettingCategories?.flatMap { it.userProfileAttributes }?.map { it.id }
            ?: emptyList()

        val requiredAttributesExist = getFutureVisionAttributesWithoutMaritalTiming().filter {
            profileSettings.contains(it.id)
        }

        if (requiredAttributesExist.isEmpty()) return false

        val user = profileRepo.fetchSelfUser().data ?: return false
        // Only required attributes that the server recognised are checked. An answer to any of
        // them hides the interstitial.
        requiredAttributesExist.forEach {
            val userSetting = user.userProfileAttributes.firstOrNull { attr -> attr.id == it.id }
            if (!userSetting?.responses.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    override fun markIxriLinSeen() {
        prefs.setFutureVisionInterstitialDismissed(true)
    }
}
