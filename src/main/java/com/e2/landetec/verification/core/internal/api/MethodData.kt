/*
 * Decodes method data via kotlinx.serialization; both fields default to null when their snake_case
 * JSON keys are missing.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MethodData(
    @SerialName("scan_results_blob")
    val scanResultBlob: String? = null,
    @SerialName("retry_screen")
    val retryScreen: String? = null,
) {
    companion object
}
