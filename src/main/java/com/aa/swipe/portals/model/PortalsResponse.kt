/*
 * Holds a decoded portals payload whose fields are all nullable and default to null.
 */
package com.aa.swipe.portals.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that omits any field;
 * availableReactionCount stays reassignable.
 */
@Serializable
data class PortalsResponse(
    val results: List<PortalResults>? = null,
    val resultCount: Int? = null,
    val portal: Portal? = null,
    var availableReactionCount: Int? = null,
    val reactionOptions: List<PortalReactionOptions>? = null,
)
