/*
 * Experiment assignment read from the snake_case keys experiment_name and variant_name;
 * variantName defaults to null when absent.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserExperimentDto(
    @Json(name = "experiment_name")
    val experimentName: String,
    @Json(name = "variant_name")
    val variantName: String? = null
)
