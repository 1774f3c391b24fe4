/*
 * Holds two required chat flags for serialization; since neither has a default, decoding input
 * that lacks either field fails.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class UserProfileNavigationServiceChatAvailabilityGetResponse @JvmOverloads constructor(
  public val isAvailable: Boolean,
  public val isOnline: Boolean,
)
