/*
 * ResetAction that sets the sensitive screen state to Cancelled and then clears the current user
 * context, matching the enable action except for that state value.
 */
package app.session

import app.model.CoregAction
import app.repository.CurrentUserContextRepository
import app.repository.ScreenStateHolder

class SensitiveDisableAction(
    private val sensitiveEnabledStateRepository: ScreenStateHolder,
    private val currentUserContextRepository: CurrentUserContextRepository,
) : ResetAction {
    override fun invoke() {
        sensitiveEnabledStateRepository.state = CoregAction.Cancelled
        currentUserContextRepository.clear()
    }
}
