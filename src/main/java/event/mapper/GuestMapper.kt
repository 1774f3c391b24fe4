/*
 * Maps an event guest to a preview model, turning a missing age or photo into an empty string and
 * picking at most one interaction badge.
 */
package event.mapper

import app.event.EventGuest
import app.events2.GuestMatchStatus
import app.events2.GuestPreviewModel

class GuestMapper {

    fun toGuest(guest: EventGuest): GuestPreviewModel {
        return GuestPreviewModel(
            id = guest.userId,
            name = guest.displayName,
            age = guest.age?.toString() ?: "",
            photoUrl = guest.photoUrl ?: "",
            interactionBadge = resolveStatus(guest)
        )
    }

    private fun resolveStatus(guest: EventGuest): GuestMatchStatus? {
        // Checks run in priority order, so a match hides any like and a plus like or super like
        // outranks a plain like. No interaction gives null.
        return when {
            guest.isMatch -> GuestMatchStatus.MATCH
            guest.youLikePlus || guest.youSuperlike -> GuestMatchStatus.SUPER_LIKED
            guest.youLike -> GuestMatchStatus.LIKED
            else -> null
        }
    }
}
