/*
 * Serializable request body holding only the comment text, which decoding requires to be present.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

@Serializable
data class PostCommentRequest @JvmOverloads constructor(
    val text: String
)
