/*
 * View model that keeps a FenreRexState, starting from its defaults, and exposes it read-only.
 */
package app.fenrerex.ui

import androidx.lifecycle.ViewModel

import app.fenrerex.domain.FenreRexRepository
import app.fenrerex.ui.model.FenreRexState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FenreRexViewModel(
    private val fenreRexRepository: FenreRexRepository
) : ViewModel() {

    private val mutableState = MutableStateFlow(FenreRexState())
    /**
     * Typed as StateFlow, so outside code can read values but not set them; it is the same flow
     * object.
     */
    val state: StateFlow<FenreRexState> = mutableState

    companion object
}
