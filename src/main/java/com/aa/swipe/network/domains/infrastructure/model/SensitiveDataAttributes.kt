/*
 * Serializable list of integer IDs, null when the key is absent.
 */
package com.aa.swipe.network.domains.infrastructure.model

import kotlinx.serialization.Serializable

@Serializable
data class SensitiveDataAttributes(val sensitiveDataAttributeIds: List<Int>? = null)
