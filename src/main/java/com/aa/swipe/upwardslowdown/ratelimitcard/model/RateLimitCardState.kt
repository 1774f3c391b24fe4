package com.aa.swipe.upwardslowdown.ratelimitcard.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender
import java.util.Date

/**
 * What the rate limit (upward slowdown) card shows. RateLimitCardBinding reads the texts, the
 * visibilities and the countdown time; the countdown shows only while countdownTime is set.
 */
sealed class RateLimitCardState(
    val countdownTime: Date? = null,
    val communityTitle: String? = null,
    val communitySubtitle: String? = null,
    val communityBadgeVisibility: Boolean = false,
    val secondLookButtonVisibility: Boolean = false,
) : MviState() {
    object SlowdownNotReached : RateLimitCardState()

    /**
     * The countdown has ended; the card no longer limits swiping.
     */
    object SlowdatingRemoved : RateLimitCardState()

    /**
     * The slowdown is on until resetsAt. The second look button shows when the member is
     * eligible; the community prompt until its button has been tapped once.
     */
    class SlowdownReached(
        val resetsAt: Date,
        val enabled: Boolean,
        val gender: Gender,
        communityTitle: String?,
        communityDescription: String?,
        val showCommunityPrompt: Boolean,
    ) : RateLimitCardState(
        countdownTime = resetsAt,
        communityTitle = communityTitle,
        communitySubtitle = communityDescription,
        communityBadgeVisibility = showCommunityPrompt,
        secondLookButtonVisibility = enabled,
    )
}
