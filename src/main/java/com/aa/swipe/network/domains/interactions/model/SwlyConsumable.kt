/*
 * Wraps an optional list of users for serialization; an absent items field decodes as null.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.model.User
import kotlinx.serialization.Serializable

@Serializable
data class SwlyConsumable(
    val items: List<User>? = null,
) {
    companion object
}
