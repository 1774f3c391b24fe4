/*
 * Holds one user record as a serializable data class of optional profile, photo, interaction and
 * activity fields, decoded and encoded by kotlinx.serialization, with lastActiveAt handled by
 * InstantSerializer.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.OnlineStatus
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
public data class SmartSearchUser @JvmOverloads constructor(
  public val userId: String? = null,
  public val trackingId: String? = null,
  public val brand: Brand? = null,
  public val keywords: List<String>? = null,
  public val derivedKeywords: List<String>? = null,
  public val isUnseen: Boolean,
  public val isCrossBrand: Boolean? = null,
  public val firstName: String? = null,
  public val age: SmartSearchUnitValueOfAgeUnit? = null,
  public val city: String? = null,
  public val state: String? = null,
  public val distance: SmartSearchUnitValueOfSearchDistanceUnit? = null,
  public val gender: String? = null,
  public val seeking: List<String>? = null,
  public val intent: String? = null,
  public val height: SmartSearchUnitValueOfHeightUnit? = null,
  public val onlineStatus: OnlineStatus? = null,
  public val photos: List<SmartSearchPhoto>? = null,
  public val isSelfieVerified: Boolean,
  public val interaction: SmartSearchInteraction? = null,
  @Serializable(with = InstantSerializer::class)
  public val lastActiveAt: Instant? = null,
  public val selfAttributes: List<SmartSearchSelfAttribute>? = null,
)
