/*
 * Maps the JSON field offensivePhrases to a list of phrase strings.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OffensivePhrases(
    @SerialName("offensivePhrases") val phrases: List<String>
) {
    /**
     * An empty companion object allows companion extension functions to be declared on
     * OffensivePhrases.
     */
    companion object {}
}
