package io.wondrous.sns.fans

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.SnsDiamond

/**
 * Extracts the [SnsDiamond] body from a [ChatEvent] chat event.
 */
internal object BroadcastDiamondsSelector : Function<ChatEvent<SnsDiamond>, SnsDiamond?> {
    /**
     * Null for events whose body is null, such as those from BroadcastDiamondsErrorMapper.
     */
    override fun apply(t: ChatEvent<SnsDiamond>) = t.`object`
}
