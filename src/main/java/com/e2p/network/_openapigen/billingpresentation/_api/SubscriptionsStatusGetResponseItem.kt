/*
 * One user's entry in the status list, pairing a userId with whether that user is a paid member.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionsStatusGetResponseItem @JvmOverloads constructor(
  public val userId: String,
  public val isPaidMember: Boolean,
)
