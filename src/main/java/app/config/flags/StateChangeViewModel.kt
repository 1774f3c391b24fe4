package app.config.flags

import androidx.lifecycle.ViewModel
import app.constants.StateChangeRouter

/**
 * ViewModel holding the [StateChangeRouter].
 */

class StateChangeViewModel(val stateChangeRouter: StateChangeRouter) : ViewModel()
