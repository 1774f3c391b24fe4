/*
 * Lists the one-shot effects the modal can emit as MVI commands, each carrying only what its
 * handler needs: a decision to complete a swipe, a user with a match, a user for a rate card or
 * throttled notice, a back-press flag, or nothing.
 */
package com.aa.swipe.galterex.modal.model

import com.aa.swipe.model.Match
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.swipe.Decision

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
sealed class GalteRexModalCommand : MviCommand() {
    class DoSwipeComplete(val decision: Decision) : GalteRexModalCommand()
    class ShowUserMatched(val user: User, val match: Match) : GalteRexModalCommand()
    class ShowSuperLikeRateCard(val user: User) : GalteRexModalCommand()
    class ShowThrottled(val user: User) : GalteRexModalCommand()
    class ResetUserAnimation(val onBackPressed: Boolean) : GalteRexModalCommand()
    object ShowSuperLikeModal : GalteRexModalCommand()
    object Dismiss : GalteRexModalCommand()
}
