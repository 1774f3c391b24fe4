/*
 * Rewind outcomes: the new deck on success, a payment restriction, or failure; the two objects use
 * Nothing so they fit any T.
 */
package com.app.swipe.v3.common.usecases

import kotlinx.collections.immutable.ImmutableList

sealed class RewindResult<out T> {
    data class Success<T>(val updatedProfileDeck: ImmutableList<T>) : RewindResult<T>()
    data object PaymentRequired : RewindResult<Nothing>()
    data object Failure : RewindResult<Nothing>()
}
