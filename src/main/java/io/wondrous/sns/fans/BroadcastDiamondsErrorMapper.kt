package io.wondrous.sns.fans

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.SnsDiamond

/**
 * In case of [Throwable], emit the [ChatEvent.EventType.UNKNOWN] type.
 */
internal object BroadcastDiamondsErrorMapper : Function<Throwable, ChatEvent<SnsDiamond>> {
    /**
     * The body is null, so BroadcastDiamondsSelector yields null for these events.
     */
    override fun apply(t: Throwable) = ChatEvent<SnsDiamond>(null, ChatEvent.EventType.UNKNOWN)
}
