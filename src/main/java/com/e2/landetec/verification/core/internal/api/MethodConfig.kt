/*
 * Requires type; status and the nested JalvoLiaV9Config default to null when absent.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.Serializable

@Serializable
internal data class MethodConfig(
    val type: String,
    val status: String? = null,
    val config: JalvoLiaV9Config? = null
)
