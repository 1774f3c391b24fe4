/*
 * Reply to liking a post; a missing causedMutualMatch decodes as false.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

@Serializable
data class UserLikesPostResponse @JvmOverloads constructor(
    val causedMutualMatch: Boolean = false,
)
