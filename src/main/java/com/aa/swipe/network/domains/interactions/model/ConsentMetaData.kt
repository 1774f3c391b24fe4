/*
 * Serializable key/value pair with an optional url; all three fields default to null when absent.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsentMetaData(
    val key: String? = null,
    val value: String? = null,
    val url: String? = null
) {
    companion object
}
