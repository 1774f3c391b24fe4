/*
 * Serializable value holder for one item of a notes presentation response, carrying the sender
 * profile, mutual-match flags, latest interaction data, note details and content. It defines
 * equality, hashing and text form by hand over the same ten constructor properties, so two items
 * built from identical values compare equal.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
class NotesPresentationGetResponseItem @JvmOverloads constructor(
  val profile: NotesPresentationSenderProfileResponseItem? = null,
  val isMutual: Boolean,
  val willCauseMutual: Boolean,
  val mutualIntent: MutualIntent? = null,
  @Serializable(with = InstantSerializer::class)
  val latestInteractionDate: Instant? = null,
  val latestInteractionType: Int,
  val isConnectionPaywalled: Boolean,
  val hasReceivedAPriorityInteraction: Boolean,
  val details: NoteDetails? = null,
  val content: String? = null
) {
  /**
   * Identity is checked first as a shortcut, then each property in turn; the first mismatch
   * returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotesPresentationGetResponseItem) return false
    if (profile != other.profile) return false
    if (isMutual != other.isMutual) return false
    if (willCauseMutual != other.willCauseMutual) return false
    if (mutualIntent != other.mutualIntent) return false
    if (latestInteractionDate != other.latestInteractionDate) return false
    if (latestInteractionType != other.latestInteractionType) return false
    if (isConnectionPaywalled != other.isConnectionPaywalled) return false
    if (hasReceivedAPriorityInteraction != other.hasReceivedAPriorityInteraction) return false
    if (details != other.details) return false
    if (content != other.content) return false
    return true
  }

  /**
   * Uses the same properties as equals, so equal items hash equally. Null properties contribute 0,
   * and overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = profile?.hashCode() ?: 0
    result = 31 * result + isMutual.hashCode()
    result = 31 * result + willCauseMutual.hashCode()
    result = 31 * result + (mutualIntent?.hashCode() ?: 0)
    result = 31 * result + (latestInteractionDate?.hashCode() ?: 0)
    // An Int's hash is its own value, so it is added directly.
    result = 31 * result + latestInteractionType
    result = 31 * result + isConnectionPaywalled.hashCode()
    result = 31 * result + hasReceivedAPriorityInteraction.hashCode()
    result = 31 * result + (details?.hashCode() ?: 0)
    result = 31 * result + (content?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints every property, including the full note content.
   */
  override fun toString(): String =
    "NotesPresentationGetResponseItem(profile=$profile, isMutual=$isMutual, willCauseMutual=$willCauseMutual, mutualIntent=$mutualIntent, latestInteractionDate=$latestInteractionDate, latestInteractionType=$latestInteractionType, isConnectionPaywalled=$isConnectionPaywalled, hasReceivedAPriorityInteraction=$hasReceivedAPriorityInteraction, details=$details, content=$content)"
}
