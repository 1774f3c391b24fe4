package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class DailyLikeRevealDetails @JvmOverloads constructor(
  @Serializable(InstantSerializer::class)
  public val expiresAt: Instant? = null,
  public val shouldObfuscate: Boolean
)
