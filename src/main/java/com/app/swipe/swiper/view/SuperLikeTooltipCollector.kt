/*
 * Collects the current user card and uses it to set whether both super-like tooltip layouts may
 * display. The same flag is mirrored into the binding's isUserCard.
 */
package com.app.swipe.swiper.view

import com.aa.swipe.model.User
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class SuperLikeTooltipCollector(private val fragment: SwiperFragment) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {
        // Throws if the collecting coroutine was cancelled, so no binding updates happen after
        // cancellation.
        currentCoroutineContext().ensureActive()
        // Null means no user card. In that case both tooltips are disallowed and isUserCard is
        // false, while any non-null user enables them.
        if (value == null) {
            fragment.binding.superLikeTooltipLayout.setAllowedToDisplay(false)
            fragment.binding.superLikeTooltipLayoutNew.setAllowedToDisplay(false)
            fragment.binding.isUserCard = false
        } else {
            fragment.binding.superLikeTooltipLayout.setAllowedToDisplay(true)
            fragment.binding.superLikeTooltipLayoutNew.setAllowedToDisplay(true)
            fragment.binding.isUserCard = true
        }
    }
}
