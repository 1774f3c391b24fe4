/*
 * Cleanup result for a Compose DisposableEffect: when the effect leaves composition, it asks the
 * dispatcher to show the bottom bar again.
 */
package com.aa.swipe.wrapper.messages

import androidx.compose.runtime.DisposableEffectResult
import bottombar.ActionDispatcher
import com.aa.swipe.v3.home.presentation.HomeEvent

/**
 * Helper class for bottom bar DisposableEffect cleanup.
 */
class BottomBarDisposable(
    private val bottomBarController: ActionDispatcher?
) : DisposableEffectResult {
    override fun dispose() {
        // With a null dispatcher the call is skipped and nothing is dispatched.
        bottomBarController?.dispatch(HomeEvent.SetBottomBarVisibility(true))
    }
}
