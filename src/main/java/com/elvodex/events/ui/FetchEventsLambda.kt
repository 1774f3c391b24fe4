/*
 * Invoking it loads the current user's name and age through the view model's getNameAgeUseCase.
 */
package com.elvodex.events.ui

import com.aa.swipe.events.domain.CurrentUserNameAge

internal class FetchEventsLambda(private val viewModel: EventDetailViewModel) {
    suspend operator fun invoke(): CurrentUserNameAge =
        viewModel.getNameAgeUseCase.loadCurrentUserNameAge()
}
