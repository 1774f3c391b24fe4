/*
 * Serializable status response with an optional streak and reward, and a required haptic flag, so
 * kotlinx decoding fails when it is missing.
 */
package com.e2p.network._openapigen.streaks._api

import kotlinx.serialization.Serializable

@Serializable
public data class StreaksStatusGetResponse @JvmOverloads constructor(
  public val streak: StreakDetail? = null,
  public val reward: RewardDetail? = null,
  public val haptic: Boolean,
)
