/*
 * Holds the sent and received note state for serialization, with both Instant dates converted
 * through InstantSerializer.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CannotSendNoteReason
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Decoding requires isNoteSent, isSentPaywalled, isNoteReceived and isReceivedPaywalled, while any
 * absent nullable field decodes to its null default.
 */
@Serializable
data class NoteDetails @JvmOverloads constructor(
  val isNoteSent: Boolean,
  @Serializable(with = InstantSerializer::class)
  val latestSentDate: Instant? = null,
  val latestSentId: Int? = null,
  val canSendNote: Boolean? = null,
  val cannotSendNoteReason: CannotSendNoteReason? = null,
  val isSentPaywalled: Boolean,
  val isNoteReceived: Boolean,
  @Serializable(with = InstantSerializer::class)
  val latestReceivedDate: Instant? = null,
  val latestReceivedId: Int? = null,
  val isReceivedPaywalled: Boolean
)
