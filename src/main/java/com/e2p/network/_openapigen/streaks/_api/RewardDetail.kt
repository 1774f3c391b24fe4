/*
 * Serializable reward record: type, titles, version and yes/no call-to-action data.
 */
package com.e2p.network._openapigen.streaks._api

import kotlinx.serialization.Serializable

/**
 * Decoding fails without rewardTypeId or version; the other fields default to null.
 */
@Serializable
public data class RewardDetail @JvmOverloads constructor(
  public val rewardType: String? = null,
  public val rewardTypeId: Int,
  public val title: String? = null,
  public val subtitle: String? = null,
  public val version: Int,
  public val ctaYesAction: CtaYesAction? = null,
  public val ctaYesCopy: String? = null,
  public val ctaNoCopy: String? = null,
)
