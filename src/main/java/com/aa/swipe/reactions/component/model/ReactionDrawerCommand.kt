package com.aa.swipe.reactions.component.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class ReactionDrawerCommand : MviCommand() {
    /** Play the reaction and send it as a like carrying [reactionTypeId]. */
    data class ShowReaction(val reactionTypeId: Int, val contextTrackingId: String?) : ReactionDrawerCommand()

    /** The member's first reaction: the one-time toast introducing reactions. */
    data class ShowWelcomeToast(val reactionImageUrl: String) : ReactionDrawerCommand()
}
