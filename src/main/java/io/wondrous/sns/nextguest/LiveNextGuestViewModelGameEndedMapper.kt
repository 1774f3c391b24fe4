/*
 * Turns each Unit signal into the single GameEnded state, one state per incoming item.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import kotlin.Unit

internal object LiveNextGuestViewModelGameEndedMapper : Function<Unit, NextGuestState.GameEnded> {

    override fun apply(it: Unit) = NextGuestState.GameEnded

}
