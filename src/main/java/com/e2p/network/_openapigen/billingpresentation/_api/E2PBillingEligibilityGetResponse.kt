/*
 * Serializable response carrying a required billing flag and an integer site code, neither with a
 * default.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class E2PBillingEligibilityGetResponse @JvmOverloads constructor(
  public val usesE2PBilling: Boolean,
  public val siteCode: Int,
)
