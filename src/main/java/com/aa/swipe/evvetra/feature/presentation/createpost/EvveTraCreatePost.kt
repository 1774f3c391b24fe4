/*
 * Serializable navigation route for creating a post, carrying an optional group id.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost

import kotlinx.serialization.Serializable

@Serializable
data class EvveTraCreatePost(
    val groupId: Int?,
)
