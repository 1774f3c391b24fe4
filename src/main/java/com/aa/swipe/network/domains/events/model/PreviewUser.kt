/*
 * Serializable model holding an optional primary photo URL, null when absent.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

@Serializable
data class PreviewUser(
    val primaryPhotoUrl: String? = null,
) {
    companion object
}
