package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * Represents the badge strip configuration for a profile, including the maximum number of badges to display and the
 * list of badges.
 */
@Serializable
public data class AffinityProfileBadgeStrip @JvmOverloads constructor(
  public val maxVisible: Int,
  public val badges: List<AffinityProfileBadgeStripItem>? = null,
)
