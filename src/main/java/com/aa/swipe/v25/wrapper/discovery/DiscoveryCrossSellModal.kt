/*
 * Picks the discovery action for a change of bottom-menu selection. Choosing any menu other than
 * discovery yields ScreenLeft; otherwise no action.
 */
package com.aa.swipe.v25.wrapper.discovery

import com.app.swipe.nav.option.NavMenuId
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction

private const val CROSS_SELL_DIALOG_TAG = "CrossSellModal"

fun resolveCrossSellDialog(
    selectedMenuId: NavMenuId?,
    discoveryMenuId: NavMenuId,
): DiscoveryAction? {
    // A null selection counts as no change, so the function returns null.
    val shouldShow = selectedMenuId != null && selectedMenuId != discoveryMenuId

    return if (shouldShow) {
        DiscoveryAction.ScreenLeft
    } else {
        null
    }
}
