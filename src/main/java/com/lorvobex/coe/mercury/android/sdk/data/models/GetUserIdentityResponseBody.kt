/*
 * Holds a user's identity as read from JSON. The two string IDs are required, while the brand, the
 * primary auth identifier and the recovery methods may be absent and then default to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class GetUserIdentityResponseBody(
    @Json(name = "mercury_user_id") val mercuryUserId: String,
    @Json(name = "brand_user_id") val brandUserId: String,
    @Json(name = "brand_id") val brandId: UUID? = null,
    @Json(name = "primary_auth_identifier") val primaryAuthIdentifier: AuthIdentifier? = null,
    @Json(name = "recovery_methods") val recoveryMethods: List<AuthIdentifier>? = null,
)
