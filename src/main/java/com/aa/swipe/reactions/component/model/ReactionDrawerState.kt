package com.aa.swipe.reactions.component.model

import app.reaction.Reaction
import com.aa.swipe.mvi.vm.MviState

/** The reaction drawers of the swiper cards: the reactions once loaded, and which card's drawer is open. */
sealed class ReactionDrawerState : MviState() {
    data object Loading : ReactionDrawerState()

    data class ReactionsLoaded(
        val reactions: List<Reaction>?,
        /** The swiper card whose drawer is open; null when all are closed. */
        val openedDrawerId: String? = null,
    ) : ReactionDrawerState()
}
