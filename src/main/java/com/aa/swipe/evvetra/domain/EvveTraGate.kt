/*
 * Implements Condition by combining a remote feature flag, two preference values and the facade's
 * verification state into one yes/no answer.
 */
package com.aa.swipe.evvetra.domain

import com.aa.swipe.core.configuration.ConfigurationHolder
import com.app.swipe.main.AppPreferences
import com.aa.swipe.evvetra.feature.domain.Condition

class EvveTraGate(
    private val facade: SelfieVerificationFacade,
    private val configManager: ConfigurationHolder,
    private val appConfiguration: AppPreferences,
) : Condition {
    override fun isMet(): Boolean {
        val featureEnabled = configManager.config.featureFlags.isEvveTraEnabled && appConfiguration.evveTraEnabled.value
        val selfieVerificationEnabled = appConfiguration.getSelfieVerificationEnabled().value
        val verificationRequirementMet = !selfieVerificationEnabled || facade.isVerified.value
        // The gate passes when the feature is off, or when verification is not required or already
        // done. With the feature on, selfie verification required and the user unverified, it
        // returns false; turning either preference off makes it true.
        return !featureEnabled || verificationRequirementMet
    }
}
