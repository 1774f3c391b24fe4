/*
 * Holds one child element of a profile onboarding configuration as a kotlinx.serialization data
 * class: its capture type, attribute id, skippability, description and input-step title.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileCaptureElementType
import kotlinx.serialization.Serializable

/**
 * Only isSkippable lacks a default, so decoding fails when it is absent; every other field may be
 * omitted and then stays null.
 */
@Serializable
public data class ProfileOnboardingConfigProfileElementChildGetResponse @JvmOverloads constructor(
  public val profileElementType: ProfileCaptureElementType? = null,
  public val profileAttributeId: Int? = null,
  public val isSkippable: Boolean,
  public val childDescription: String? = null,
  public val inputStepTitle: String? = null,
)
