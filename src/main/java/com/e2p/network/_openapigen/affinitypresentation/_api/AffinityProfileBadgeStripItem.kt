package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileBadgeStripType

import kotlinx.serialization.Serializable

/**
 * Represents a single badge shown in a profile badge strip.
 */
@Serializable
public data class AffinityProfileBadgeStripItem @JvmOverloads constructor(
  public val badgeType: ProfileBadgeStripType? =
      null,
  public val text: String? = null,
  public val trackingId: String? = null,
)
