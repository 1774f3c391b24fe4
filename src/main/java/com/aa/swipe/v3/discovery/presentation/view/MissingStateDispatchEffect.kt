/*
 * Dispatches LocationPermissionMissing only while isLocationPermissionDenied is null. True or
 * false dispatches nothing, and each call made while the value is still null dispatches again.
 */
package com.aa.swipe.v3.discovery.presentation.view

import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import discovery.deck.DiscoveryScreenState
import dispatch.ActionDispatcher

internal fun MissingStateDispatchEffect(
    state: DiscoveryScreenState,
    dispatcher: ActionDispatcher
) {
    if (state.isLocationPermissionDenied == null) {
        dispatcher.dispatch(DiscoveryAction.LocationPermissionMissing)
    }
}
