package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.StepType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Onboarding step of the profile onboarding config
 *
 * @param stepType The type of the onboarding step
 * @param interstitialEventTrackingKey Tracking key for interstitial events
 */
@Serializable
data class ProfileOnboardingConfigOnboardingStepGetResponse @JvmOverloads constructor(
    /* The type of the onboarding step */

    @SerialName("stepType")
    val stepType: StepType? = null,
    @SerialName("ordinal")
    val ordinal: Int,
    @SerialName("chapter")
    val chapter: Int? = null,
    /* Tracking key for interstitial events */
    @SerialName("interstitialEventTrackingKey")
    val interstitialEventTrackingKey: String? = null,
    @SerialName("transition")
    val transition: ProfileOnboardingConfigTransitionGetResponse? = null,
    @SerialName("profileElement")
    val profileElement: ProfileOnboardingConfigProfileElementGetResponse? = null
)
