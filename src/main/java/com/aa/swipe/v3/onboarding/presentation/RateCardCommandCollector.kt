/*
 * Forwards commands from a view model's command flow to the onboarding dispatcher. Each value is
 * cast to MviCommand, and a value that is not one makes the cast throw. Any RateCardPrimerCommand
 * is wrapped in RateCardPrimerCommandReceived, and all other commands are ignored.
 */
package com.aa.swipe.v3.onboarding.presentation

import app.profile.onboarding.OnboardingEvent
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ratecardprimer.model.RateCardPrimerCommand
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.FlowCollector

internal class RateCardCommandCollector<T>(
    private val dispatcher: ActionDispatcher
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mviCommand = value as MviCommand
        collectCommand(mviCommand)
    }

    private fun collectCommand(mviCommand: MviCommand) {
        if (mviCommand is RateCardPrimerCommand) {
            dispatcher.dispatch(
                OnboardingEvent.RateCardPrimerCommandReceived(mviCommand)
            )
        }
    }
}
