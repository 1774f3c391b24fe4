package app.chat.filter

import app.chat.messaging.SwipeBoostResolver
import app.chat.messaging.ThreadSurfaceResolver
import app.conversation.model.MessageThread
import app.conversation.model.SpecialInteractionType
import app.conversation.model.Surface

/**
 * Resolver that maps thread and surface context to [SpecialInteractionType].
 *
 * Composes [swipeBoostResolver] with the [isSuperLike] and [isBoost] flags.
 *
 * Priority (first non-NONE wins):
 *   1. [swipeBoostResolver] for the given thread and surface
 *   2. [isSuperLike]
 *   3. [isBoost]
 *   4. NONE (default)
 */
class ThreadActionResolver : ThreadSurfaceResolver {
  private val swipeBoostResolver = SwipeBoostResolver()

  /**
   * Mutable and read on every call, so a change affects the next resolution.
   */
  var isSuperLike: Boolean = false

  var isBoost: Boolean = false

  /**
   * A non-NONE swipe boost result always wins; SUPER_LIKE beats BOOST when both flags are set.
   */
  override fun resolve(thread: MessageThread?, surface: Surface): SpecialInteractionType {
    val swipeBoostResult = swipeBoostResolver.resolve(thread, surface)
    if (swipeBoostResult != SpecialInteractionType.NONE) return swipeBoostResult
    if (isSuperLike) return SpecialInteractionType.SUPER_LIKE
    if (isBoost) return SpecialInteractionType.BOOST
    return SpecialInteractionType.NONE
  }
}
