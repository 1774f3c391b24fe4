/*
 * ActionCallback that sets the sensitive screen state to Skipped and then clears the current user
 * context; it mirrors the disable action except for the state value.
 */
package app.session

import app.model.CoregAction
import app.repository.CurrentUserContextRepository
import app.repository.ScreenStateHolder

class SensitiveEnableAction(
    private val sensitiveEnabledStateRepository: ScreenStateHolder,
    private val currentUserContextRepository: CurrentUserContextRepository,
) : ActionCallback {
    override fun invoke() {
        sensitiveEnabledStateRepository.state = CoregAction.Skipped
        currentUserContextRepository.clear()
    }
}
