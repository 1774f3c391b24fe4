/*
 * Picks the special interaction type from the thread's flags and ignores the surface. Super-like
 * wins when both flags are set, and a null thread or unset flags give NONE.
 */
package app.chat.messaging

import app.conversation.model.MessageThread
import app.conversation.model.SpecialInteractionType
import app.conversation.model.Surface

/**
 * Derives the interaction type from the thread's flags.
 */
class SwipeBoostResolver : ThreadSurfaceResolver {
    override fun resolve(
        thread: MessageThread?,
        surface: Surface,
    ): SpecialInteractionType =
        when {
            thread?.isSuperLikeReceived == true -> SpecialInteractionType.SUPER_LIKE
            thread?.isFromTopSpot == true -> SpecialInteractionType.BOOST
            else -> SpecialInteractionType.NONE
        }
}
