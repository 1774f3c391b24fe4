/*
 * Reads the allowRepeats setting from the game data of a next-guest feature, so an RxJava map step
 * emits only that setting.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature

internal object LiveNextGuestViewModelFeatureAllowRepeatsMapper : Function<SnsNextGuestFeature, NextGuestAllowRepeats> {

    override fun apply(t: SnsNextGuestFeature) = t.gameData.allowRepeats

}
