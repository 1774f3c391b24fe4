package com.aa.swipe.swlyalc.carousel.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction

/**
 * What the likes-you carousel screen sends to SwlyCarouselViewModel.
 */
sealed class SwlyCarouselAction : MviAction() {
    class CardClicked(val user: User) : SwlyCarouselAction()

    object YesClicked : SwlyCarouselAction()

    object NoClicked : SwlyCarouselAction()

    object GoToMatchesClicked : SwlyCarouselAction()

    object GoToRateCardClicked : SwlyCarouselAction()

    object CloseClicked : SwlyCarouselAction()

    /**
     * The decision made on the expanded profile, as a SwipeDecision value string.
     */
    class ExpandedProfileDecisionMade(val decision: String) : SwlyCarouselAction()

    class PageSelected(val position: Int) : SwlyCarouselAction()
}
