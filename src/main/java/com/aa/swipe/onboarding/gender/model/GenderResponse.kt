/*
 * Wraps a response's genders and genderIdentities lists; a missing key yields an empty list.
 */
package com.aa.swipe.onboarding.gender.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenderResponse(
    @Json(name = "genders")
    val genders: List<GenderIdentity> = emptyList(),
    @Json(name = "genderIdentities")
    val identities: List<GenderIdentity> = emptyList()
)
