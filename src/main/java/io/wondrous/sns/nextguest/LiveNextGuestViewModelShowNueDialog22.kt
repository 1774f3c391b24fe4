package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

/**
 * Emits Unit whether the incoming flag is true or false.
 */
internal object LiveNextGuestViewModelShowNueDialog22 : Function<Boolean, Unit> {
    // Only the event matters; the flag is discarded.
    override fun apply(it: Boolean) {
    }
}
