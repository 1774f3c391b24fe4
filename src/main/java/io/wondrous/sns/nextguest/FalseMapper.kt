/*
 * Maps any next-guest state to false, whatever its kind.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

object FalseMapper : Function<NextGuestState, Boolean> {
    override fun apply(it: NextGuestState) = false
}
