/*
 * Serializable response model for one seek social profile, holding its ids, an optional gender, an
 * age range and optional radius, distance and distance unit.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.profile._enum.SeekGender
import kotlinx.serialization.Serializable

/**
 * Only the nullable fields have defaults; id, userId, uAge and lAge must always be supplied.
 */
@Serializable
public data class SeekSocialProfilesGetResponse @JvmOverloads constructor(
  public val id: String,
  public val userId: String,
  public val gender: SeekGender? = null,
  public val uAge: Int,
  public val lAge: Int,
  public val withinRadius: Int? = null,
  public val distanceKm: Int? = null,
  public val distanceUnit: DistanceUnit? = null,
)
