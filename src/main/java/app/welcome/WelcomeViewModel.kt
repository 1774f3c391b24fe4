/*
 * Welcome screen view model that starts from a default WelcomeViewState and passes its router to
 * BaseViewModel, holding the welcome use cases and tracking repository.
 */
package app.welcome

import routing.StateChangeRouter
import tracking.TrackingRepository
import ui.welcome.WelcomeViewState
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import welcome.WelcomeUseCases

class WelcomeViewModel(
    stateChangeRouter: StateChangeRouter,
    private val welcomeUseCases: WelcomeUseCases,
    private val trackingRepository: TrackingRepository,
) : BaseViewModel<WelcomeViewState, StateChangeRouter>(
    stateChangeRouter,
    initialState = WelcomeViewState(),
) {

    /**
     * Ignores every UI action and returns Unit, so this class never changes the state itself.
     */
    override suspend fun handleAction(action: UiAction) = Unit
}
