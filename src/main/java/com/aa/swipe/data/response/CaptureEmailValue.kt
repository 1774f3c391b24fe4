/*
 * Serializable wrapper for one string, which falls back to empty when the field is absent.
 */
package com.aa.swipe.data.response

import kotlinx.serialization.Serializable

@Serializable
data class CaptureEmailValue(
    val value: String = ""
)
