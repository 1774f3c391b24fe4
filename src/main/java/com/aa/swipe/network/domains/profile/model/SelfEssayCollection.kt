/*
 * Serializable page of self-essay items plus its maximum-result and total-item counts.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class SelfEssayCollection(
    var maxResults: Int,
    var totalItems: Int,
    var items: List<SelfEssayItem>,
) {
    companion object
}
