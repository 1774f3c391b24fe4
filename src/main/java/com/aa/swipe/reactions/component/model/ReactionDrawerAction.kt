package com.aa.swipe.reactions.component.model

import app.reaction.Reaction
import com.aa.swipe.mvi.vm.MviAction

sealed class ReactionDrawerAction : MviAction() {
    /** The drawer of the swiper card [swiperCardId] was opened (only one is open at a time). */
    data class DrawerOpened(val swiperCardId: String) : ReactionDrawerAction()

    /** The open drawer was closed (or its card left the screen). */
    data object DrawerClosed : ReactionDrawerAction()

    /** [reaction] was picked in the drawer of the card [contextTrackingId] refers to. */
    data class ReactionSelected(val reaction: Reaction, val contextTrackingId: String?) : ReactionDrawerAction()
}
