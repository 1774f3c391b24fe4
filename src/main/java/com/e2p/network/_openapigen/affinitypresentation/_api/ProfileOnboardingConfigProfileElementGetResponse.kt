/*
 * Holds one profile-capture element of an onboarding configuration as a serializable value, with
 * optional nested child elements.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileCaptureElementType
import kotlinx.serialization.Serializable

/**
 * When decoding, isSkippable must be present because it has no default; any other missing field
 * becomes null.
 */
@Serializable
data class ProfileOnboardingConfigProfileElementGetResponse @JvmOverloads constructor(
    val profileElementType: ProfileCaptureElementType? = null,
    val profileAttributeId: Int? = null,
    val isSkippable: Boolean,
    val children: List<ProfileOnboardingConfigProfileElementChildGetResponse>? = null,
    val headline: String? = null,
    val ctaText: String? = null,
    val sentenceId: Int? = null,
)
