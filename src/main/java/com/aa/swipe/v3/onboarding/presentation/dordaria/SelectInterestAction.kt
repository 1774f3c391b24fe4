/*
 * Click handler for one interest that dispatches an InterestSelected event carrying the interest's
 * id.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import dispatch.ActionDispatcher
import app.profile.onboarding.OnboardingEvent

/**
 * Action to select an interest when not already selected.
 */
class SelectInterestAction(
    private val interest: CurrentInterest,
    private val dispatcher: ActionDispatcher
) : () -> Unit {
    override fun invoke() {
        // isSelected is read from the captured interest, so tapping an interest that is already
        // selected dispatches nothing and never deselects it.
        if (!interest.isSelected) {
            dispatcher.dispatch(OnboardingEvent.InterestSelected(interest.interestId))
        }
    }
}
