/*
 * Reads the allowRepeats setting from the game data of an updated message, so an RxJava map step
 * can emit only that setting.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestUpdatedMessage

internal object LiveNextGuestViewModelAllowRepeatsUpdatedMapper : Function<NextGuestUpdatedMessage, NextGuestAllowRepeats> {

    override fun apply(t: NextGuestUpdatedMessage) = t.gameData.allowRepeats

}
