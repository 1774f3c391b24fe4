/*
 * Immutable A/B test assignment: numeric test id, test name and cohort name, all required.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ABTestItem(
    @Json(name = "testId") val testId: Int,
    @Json(name = "testName") val testName: String,
    @Json(name = "cohortName") val cohortName: String
) {}
