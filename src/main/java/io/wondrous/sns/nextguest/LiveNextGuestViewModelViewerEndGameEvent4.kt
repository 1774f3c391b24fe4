/*
 * Turns each Unit emission into the shared GameEnded.instance state.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

internal object LiveNextGuestViewModelViewerEndGameEvent4 : Function<Unit, NextGuestState.GameEnded> {
    override fun apply(it: Unit) = NextGuestState.GameEnded.instance
}
