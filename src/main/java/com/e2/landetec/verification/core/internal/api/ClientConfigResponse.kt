/*
 * Serializable wrapper whose JSON object holds a single methods array of MethodConfig entries.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.Serializable

@Serializable
internal data class ClientConfigResponse(
    val methods: List<MethodConfig>,
)
