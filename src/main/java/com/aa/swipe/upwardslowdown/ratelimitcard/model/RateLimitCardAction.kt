package com.aa.swipe.upwardslowdown.ratelimitcard.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Taps on the rate limit card (RateLimitCardBinding dispatches them).
 */
sealed class RateLimitCardAction : MviAction() {
    object PeopleMissedButtonSelected : RateLimitCardAction()

    object USDCommunityButtonSelected : RateLimitCardAction()
}
