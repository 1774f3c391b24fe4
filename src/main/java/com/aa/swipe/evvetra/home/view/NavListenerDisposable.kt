/*
 * Result for a Compose DisposableEffect: on dispose it passes the listener it was built with to S
 * on the fragment's navController.
 */
package com.aa.swipe.evvetra.home.view

import androidx.navigation.NavController
import androidx.compose.runtime.DisposableEffectResult

/** Removes the navigation listener when disposed. */
class NavListenerDisposable(
    private val fragment: EvveTraHomeContainerFragment,
    private val listener: NavController.OnDestinationChangedListener,
) : DisposableEffectResult {
    override fun dispose(): Unit {
        // navController is read at dispose time, not at construction.
        this.fragment.navController.S(this.listener)
    }
}
