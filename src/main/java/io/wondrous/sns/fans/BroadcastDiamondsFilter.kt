package io.wondrous.sns.fans

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.SnsDiamond

/**
 * Filter for diamonds.
 * Only [ChatEvent.EventType.CREATE] or [ChatEvent.EventType.UPDATE] events are accepted.
 * Additionally, they have to be for the matching [broadcasterId].
 */
internal class BroadcastDiamondsFilter(
  private val viewModel: FansTabViewModel,
  private val broadcasterId: String
) : Predicate<ChatEvent<SnsDiamond>> {
  /**
   * The type check runs first, so events of other types never reach the broadcaster match.
   */
  override fun test(t: ChatEvent<SnsDiamond>) = viewModel.isCreateOrUpdate(t) && viewModel.isForBroadcaster(t, broadcasterId)
}
