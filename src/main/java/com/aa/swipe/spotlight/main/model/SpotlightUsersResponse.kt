/*
 * Serializable response holding a list of users together with a Details value.
 */
package com.aa.swipe.spotlight.main.model

import com.aa.swipe.model.User
import kotlinx.serialization.Serializable

@Serializable
data class SpotlightUsersResponse(
    val users: List<User>,
    val details: Details,
)
