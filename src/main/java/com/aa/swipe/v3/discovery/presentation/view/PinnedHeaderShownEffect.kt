/*
 * Sends PinnedHeaderShown only when the header is visible; a hidden header dispatches nothing.
 */
package com.aa.swipe.v3.discovery.presentation.view

import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import dispatch.ActionDispatcher

internal fun PinnedHeaderShownEffect(isVisible: Boolean, dispatcher: ActionDispatcher) {
    if (isVisible) {
        dispatcher.dispatch(DiscoveryAction.PinnedHeaderShown)
    }
}
