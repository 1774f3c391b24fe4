package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function

internal object FirstGuestRequestTooltipHandler : Function<Boolean?, Unit> {

    override fun apply(needToShowTooltip: Boolean?) {
        // The !! assertion throws NullPointerException on a null input despite the nullable
        // parameter type.
        onTooltipShown(needToShowTooltip!!)
    }

    internal fun onTooltipShown(needToShowTooltip: Boolean) {
    }
}
