/*
 * Three-way combiner for an RxJava zip or combine step that drops the Unit signal and keeps the
 * other two values.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function3
import kotlin.Pair
import kotlin.Unit

internal object LiveNextGuestViewModelEndAnimationQueueCountZipper :
        Function3<Unit, NextGuestState.ContestantEndAnimation, Int, Pair<NextGuestState.ContestantEndAnimation, Int>> {

    /**
     * The result is always ordered with the end-animation state first and the queue count second.
     */
    override fun apply(
        unit: Unit,
        endAnimationState: NextGuestState.ContestantEndAnimation,
        queueCount: Int
    ) = endAnimationState to queueCount

}
