/*
 * Implements EnabledCheck by returning the repository's current state on each call.
 */
package app.session

import app.repository.BooleanState

class EnabledStateCheck(
    private val enabledStateRepository: BooleanState,
) : EnabledCheck {
    override fun invoke(): Boolean = enabledStateRepository.state
}
