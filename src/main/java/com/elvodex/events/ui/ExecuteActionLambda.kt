/*
 * Invoking it fetches the guests page for the Initialize action's id through the view model's use
 * case, returning that Result.
 */
package com.elvodex.events.ui

import app.event.EventGuestsPage

internal class ExecuteActionLambda(
    private val viewModel: EventDetailViewModel,
    private val action: EventScreenAction.Initialize
) {
    suspend operator fun invoke(): Result<EventGuestsPage> =
        viewModel.getEventGuestsUseCase.fetchEventsPage(action.id)
}
