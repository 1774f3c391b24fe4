/*
 * Payload with four optional fields mapped to capitalized JSON keys, all defaulting to null; the
 * brand id is parsed as a UUID.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
public data class UserAuthenticatedPayload(
  @Json(name = "DockerBrandId")
  public val dockerBrandId: UUID? = null,
  @Json(name = "SessionId")
  public val sessionId: String? = null,
  @Json(name = "PrimaryIdentifier")
  public val primaryIdentifier: UserIdentifier? = null,
  @Json(name = "RecoveryMethods")
  public val recoveryMethods: List<UserIdentifier>? = null,
)
