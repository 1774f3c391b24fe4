/*
 * Exposes add-photo state with start, stop, clear and a remaining-slot setter.
 */
package telmelix.review

import kotlinx.coroutines.flow.StateFlow

interface PhotoSlotController {
    val state: StateFlow<ReviewAddPhotosState>

    fun start()

    fun stop()

    fun clear()

    fun setRemainingSlots(remainingSlots: Int)
}
