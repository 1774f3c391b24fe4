/*
 * Kotlinx-serializable payload holding one required Long comment identifier.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

@Serializable
public data class DeleteCommentResponse @JvmOverloads constructor(
  public val commentId: Long
)
