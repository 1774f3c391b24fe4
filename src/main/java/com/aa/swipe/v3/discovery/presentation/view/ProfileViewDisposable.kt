package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.runtime.DisposableEffectResult
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import dispatch.ActionDispatcher

/**
 * Disposable effect result that notifies the viewmodel when a profile view is disposed.
 */
class ProfileViewDisposable(
    private val dispatcher: ActionDispatcher,
    private val profileId: String
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change, dispatching ProfileDisposed with
     * the id fixed at construction.
     */
    override fun dispose() {
        dispatcher.dispatch(DiscoveryAction.ProfileDisposed(profileId))
    }
}
