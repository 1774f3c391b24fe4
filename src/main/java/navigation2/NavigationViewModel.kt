/*
 * An AndroidX ViewModel that holds a tracking repository and a state change listener, with no
 * body.
 */
package navigation2

import androidx.lifecycle.ViewModel
import app.gate.StateChangeListener
import tracking.TrackingRepository

class NavigationViewModel(
    private val tracking: TrackingRepository,
    private val router: StateChangeListener
) : ViewModel()
