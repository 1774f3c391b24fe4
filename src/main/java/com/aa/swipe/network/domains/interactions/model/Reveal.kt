/*
 * Holds an optional list of green flags for serialization; an absent field decodes as null.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

@Serializable
data class Reveal(
    val greenFlags: List<GreenFlag>? = null,
) {
    companion object
}
