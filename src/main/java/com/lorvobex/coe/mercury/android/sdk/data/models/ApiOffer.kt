/*
 * Describes an offer in JSON form: offer_id and display_id are required strings, while offer_type,
 * consent_id, last_seen_at and a string-to-string properties map have null defaults.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
public data class ApiOffer(
    @Json(name = "offer_id") val offerId: String,
    @Json(name = "display_id") val displayId: String,
    @Json(name = "offer_type") val offerType: ApiMessageType? = null,
    @Json(name = "consent_id") val consentId: String? = null,
    @Json(name = "last_seen_at") val lastSeenAt: OffsetDateTime? = null,
    @Json(name = "properties") val properties: Map<String, String>? = null,
)
