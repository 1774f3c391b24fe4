/*
 * Serializable daily like reveal details; both fields default to null when absent, and expiresAt
 * is read through UTCDateSerializer.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.moshi.UTCDateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class DailyLikeRevealDetailsDto(
  @Serializable(with = UTCDateSerializer::class)
  val expiresAt: Date? = null,
  val shouldObfuscate: Boolean? = null,
)
