/*
 * Holds one select option as two required strings, text and value.
 */
package com.lorvobex.coe.mercury.android.sdk.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectOption(
    val text: String,
    val value: String,
)
