/*
 * Each getState call builds a cold flow that emits one VersionUiState, carrying the given version
 * name with allowResetOverrides set to true.
 */
package login

import kotlinx.coroutines.flow.flowOf
import routing.StateChangeRouter
import uistate.VersionUiState

class VersionViewModel(
    private val versionName: String,
    private val stateChangeRouter: StateChangeRouter,
) {
    fun getState() = flowOf(
        VersionUiState(
            versionName = versionName,
            allowResetOverrides = true
        )
    )
}
