/*
 * Serializable reason code whose text defaults to empty when absent.
 */
package com.elvodex.util

import kotlinx.serialization.Serializable

@Serializable
data class ReasonCodeResponse(
    val reasonCode: Int,
    val reasonText: String = ""
)
