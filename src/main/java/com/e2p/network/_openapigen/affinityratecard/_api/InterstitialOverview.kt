/*
 * Serializable data model carrying a required site code plus optional document and interstitial
 * lists.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so JvmOverloads also gives Java callers a siteCode-only constructor.
 */
@Serializable
public data class InterstitialOverview @JvmOverloads constructor(
  public val siteCode: Int,
  public val documents: List<String>? = null,
  public val interstitials: List<OverviewInterstitial>? = null,
)
