/*
 * Pairs a stream client id with a queue count, in that order, so the first Int is the id.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.BiFunction
import kotlin.Pair

internal object LiveNextGuestViewModelStreamClientIdQueueCountZipper : BiFunction<Int, Int, Pair<Int, Int>> {

    override fun apply(streamClientId: Int, queueCount: Int) = streamClientId to queueCount

}
