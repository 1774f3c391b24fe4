/*
 * Wraps the consent categories as the single JSON field "categories", which Moshi maps through an
 * adapter.
 */
package com.aa.swipe.consent.repo

import com.aa.swipe.consent.category.model.ConsentCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentResponse(
    @Json(name = "categories")
    val categories: List<ConsentCategory>
)
