/*
 * Dispatches an OpenProfile action carrying the profile id exactly as given, with no checks here.
 */
package com.aa.swipe.v3.discovery.presentation.view

import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import dispatch.ActionDispatcher

internal fun ProfileOpenAction(dispatcher: ActionDispatcher, profileId: String) {
    dispatcher.dispatch(DiscoveryAction.OpenProfile(profileId))
}
