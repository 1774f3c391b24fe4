/*
 * Dispatches ProfileCompletionToastShown when the state asks for the toast while the toast holder
 * is hidden and holds no data.
 */
package com.aa.swipe.v3.discovery.presentation.view

import com.aa.swipe.v3.design.components.toast.ToastDefaults.ToastState
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import discovery.deck.DiscoveryScreenState
import dispatch.ActionDispatcher

internal fun ProfileCompletionDispatchEffect(
    profileCompletionToastState: ToastState,
    state: DiscoveryScreenState,
    dispatcher: ActionDispatcher,
) {
    // A hidden toast that still holds data blocks the dispatch.
    if (
        !profileCompletionToastState.isVisible &&
        profileCompletionToastState.currentToastData == null &&
        state.showProfileCompletionToast
    ) {
        dispatcher.dispatch(DiscoveryAction.ProfileCompletionToastShown)
    }
}
