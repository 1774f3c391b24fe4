/*
 * Disables the session by writing false to the shared boolean enabled state.
 */
package app.session

import app.repository.BooleanState

internal class DisableActionImpl(
    private val enabledStateRepository: BooleanState,
) : DisableAction {
    override operator fun invoke() {
        enabledStateRepository.state = false
    }
}
