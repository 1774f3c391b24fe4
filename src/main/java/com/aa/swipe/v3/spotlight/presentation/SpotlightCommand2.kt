/*
 * Command to show the super like rate card, carrying an observable, nullable user.
 */
package com.aa.swipe.v3.spotlight.presentation

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.flow.StateFlow

sealed class SpotlightCommand2 : MviCommand() {
    data class ShowSuperLikeRateCard(val user : StateFlow<User?> ) : SpotlightCommand2()
}
