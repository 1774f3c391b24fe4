/*
 * Wraps the required list of choices for a select input.
 */
package com.lorvobex.coe.mercury.android.sdk.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectInputOptions(val options: List<SelectOption>)
