/*
 * Serializable model of one streak, with an optional title and required startCount and streak
 * counts.
 */
package com.e2p.network._openapigen.streaks._api

import kotlinx.serialization.Serializable

@Serializable
public data class StreakDetail @JvmOverloads constructor(
  public val title: String? = null,
  public val startCount: Int,
  public val streak: Int,
)
