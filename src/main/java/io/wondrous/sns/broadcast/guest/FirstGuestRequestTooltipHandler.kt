/*
 * RxJava function that hands each Boolean to onTooltipShown and returns Unit, turning a stream of
 * flags into a Unit stream.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function

internal object FirstGuestRequestTooltipHandler : Function<Boolean, Unit> {

    override fun apply(needToShowTooltip: Boolean) {
        onTooltipShown(needToShowTooltip)
    }

    internal fun onTooltipShown(needToShowTooltip: Boolean) {
    }
}
