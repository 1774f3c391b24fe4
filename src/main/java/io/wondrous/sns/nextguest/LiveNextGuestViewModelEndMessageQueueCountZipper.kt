/*
 * Two-way combiner for an RxJava zip or combine step that keeps a contestant end message together
 * with the queue count.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantEndMessage
import kotlin.Pair

internal object LiveNextGuestViewModelEndMessageQueueCountZipper :
        BiFunction<NextGuestContestantEndMessage, Int, Pair<NextGuestContestantEndMessage, Int>> {

    /**
     * The result is always ordered with the end message first and the queue count second, for
     * later destructuring.
     */
    override fun apply(
        endMessage: NextGuestContestantEndMessage,
        queueCount: Int
    ) = endMessage to queueCount

}
