package com.aa.swipe.upwardslowdown.ratelimitcard.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.upwardslowdown.peoplemissed.model.SlowDatingReview

/**
 * Navigation the rate limit card asks of its screen.
 */
sealed class RateLimitCardCommand : MviCommand() {
    class GoToPeopleMissedScreen(val slowDatingReview: SlowDatingReview) : RateLimitCardCommand()

    object GoToCommunitiesExperience : RateLimitCardCommand()
}
