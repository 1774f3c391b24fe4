/*
 * Reads the allowRepeats setting from the game data of a started message, so an RxJava map step
 * can emit only that setting.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestStartedMessage

internal object LiveNextGuestViewModelAllowRepeatsStartedMapper : Function<NextGuestStartedMessage, NextGuestAllowRepeats> {

    override fun apply(t: NextGuestStartedMessage) = t.gameData.allowRepeats

}
