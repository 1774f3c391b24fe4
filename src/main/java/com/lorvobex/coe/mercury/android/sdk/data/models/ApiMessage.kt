/*
 * Maps a JSON message object onto Kotlin properties by the @Json key names: offer, displays and
 * assets have no defaults, campaign is nullable, and the last three fields default to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
public data class ApiMessage(
    @Json(name = "offer") val offer: ApiOffer,
    @Json(name = "campaign") val campaign: ApiCampaign?,
    @Json(name = "displays") val displays: List<ApiDisplay>,
    @Json(name = "assets") val assets: List<ApiAsset>,
    @Json(name = "message_id") val messageId: UUID? = null,

    @Json(name = "message_type") val messageType: ApiCategory? = null,

    @Json(name = "presentation_type") val presentationType: ApiPresentationType? = null,
)
