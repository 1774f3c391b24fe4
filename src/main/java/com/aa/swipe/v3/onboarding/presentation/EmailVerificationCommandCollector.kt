/*
 * Forwards commands from a view model's command flow to the onboarding dispatcher. Each emitted
 * value is cast to MviCommand, and a value that is not one makes the cast throw. Only
 * OnboardingEmailVerificationCommand.Finished becomes EmailVerificationFinished, and every other
 * command is dropped.
 */
package com.aa.swipe.v3.onboarding.presentation

import app.profile.onboarding.OnboardingEvent
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.v3.onboarding.presentation.emailverification.OnboardingEmailVerificationCommand
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.FlowCollector

internal class EmailVerificationCommandCollector<T>(
    private val dispatcher: ActionDispatcher
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mviCommand = value as MviCommand
        collectCommand(mviCommand)
    }

    private fun collectCommand(mviCommand: MviCommand) {
        if (mviCommand is OnboardingEmailVerificationCommand.Finished) {
            dispatcher.dispatch(OnboardingEvent.EmailVerificationFinished)
        }
    }
}
