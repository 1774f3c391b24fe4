/*
 * Exposes the environment selection use case's state stream to the UI. It starts the use case
 * once, when the ViewModel is created, so the state is available from construction onward.
 */
package ui.environment

import androidx.lifecycle.ViewModel
import domain.environment.EnvironmentSelectionUseCase
import domain.environment.EnvironmentState
import kotlinx.coroutines.flow.StateFlow

class EnvironmentSelectionViewModel(
    private val environmentSelectionUseCase: EnvironmentSelectionUseCase,
    private val stateChangeRouter: ModalStateChangeRouter,
) : ViewModel() {

    val environmentState: StateFlow<EnvironmentState> = environmentSelectionUseCase.states()

    init {
        environmentSelectionUseCase.start()
    }
}
