/*
 * Carries the new post's id; a reply lacking postId fails decoding.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

@Serializable
data class CreatePostResponse @JvmOverloads constructor(
    val postId: Long,
)
