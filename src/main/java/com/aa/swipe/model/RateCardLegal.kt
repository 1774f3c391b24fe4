/*
 * Holds the header and text of a rate card's legal section, both required strings.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RateCardLegal(
        @Json(name = "header") val header: String,
        @Json(name = "text") val text: String
) : BaseModel()
