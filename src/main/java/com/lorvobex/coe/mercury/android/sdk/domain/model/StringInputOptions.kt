/*
 * Holds a string input's optional minimum length as a nullable Int.
 */
package com.lorvobex.coe.mercury.android.sdk.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StringInputOptions(val minimumLength: Int?)
