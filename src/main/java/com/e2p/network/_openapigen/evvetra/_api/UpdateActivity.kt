/*
 * Holds one activity update as a serializable record, linking a post and optional comment to a
 * reaction, actor, message and creation time.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.evvetra._enum.ReactionType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only postId and isNew must be given; createdAt goes through InstantSerializer.
 */
@Serializable
data class UpdateActivity @JvmOverloads constructor(
    val postId: kotlin.Long,
    val commentId: kotlin.Long? = null,
    val verb: ReactionType? = null,
    @Serializable(InstantSerializer::class) val createdAt: Instant? = null,
    val isNew: Boolean,
    val actor: MemberActivityRecord? = null,
    val userMessage: String? = null,
)
