/*
 * Holds a response carrying an optional id, read from the profile_transfer_id key, and an optional
 * download link string.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class SubmitNorlaDorResponseBody(
    @Json(name = "profile_transfer_id")
    val norlaDorId: UUID? = null,
    @Json(name = "download_link")
    val downloadLink: String? = null
)
