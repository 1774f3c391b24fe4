/*
 * Serializable member interaction: a required new-flag, plus an optional last-interaction time and
 * member record.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class MemberInteraction @JvmOverloads constructor(
    val isNew: Boolean,
    @Serializable(with = InstantSerializer::class)
    val lastInteractionDt: Instant? = null,
    val member: MemberInteractionRecord? = null
)
