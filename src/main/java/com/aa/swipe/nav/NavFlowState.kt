/*
 * Bundles a transition direction and a menu item with optional item options and an optional
 * Bundle.
 */
package com.aa.swipe.nav

import android.os.Bundle
import com.aa.swipe.nav.config.NavItemOptions
import com.app.swipe.nav.option.NavMenuItem
import transition.TransitionDirection

data class NavFlowState(
    val direction: TransitionDirection,
    val item: NavMenuItem,
    val config: NavItemOptions?,
    val extraData: Bundle?
)
