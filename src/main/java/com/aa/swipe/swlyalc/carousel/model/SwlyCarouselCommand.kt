package com.aa.swipe.swlyalc.carousel.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand

/**
 * One-off events SwlyCarouselViewModel sends to the carousel screen.
 */
sealed class SwlyCarouselCommand : MviCommand() {
    class GoToExpandedProfile(val user: User) : SwlyCarouselCommand()

    object GoToMatches : SwlyCarouselCommand()

    object GoToRateCard : SwlyCarouselCommand()

    object Exit : SwlyCarouselCommand()

    object ShowError : SwlyCarouselCommand()

    /**
     * Moves the carousel on to the next user; resId is the resource shown for the decision made.
     */
    class GoToNextUser(val resId: Int) : SwlyCarouselCommand()
}
