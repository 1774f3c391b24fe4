/*
 * Enables the session by setting the shared boolean enabled state to true.
 */
package app.session

import app.repository.BooleanState

internal class EnableActionImpl(
    private val enabledStateRepository: BooleanState,
) : EnableAction {
    override operator fun invoke() {
        enabledStateRepository.state = true
    }
}
