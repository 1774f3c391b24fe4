/*
 * Serializable entry whose fields default to null, letting absent keys decode.
 */
package com.aa.swipe.network.domains.infrastructure.model

import kotlinx.serialization.Serializable

@Serializable
class ClientConfiguration(
    val name: String? = null,
    val description: String? = null,
    val content: String? = null
)
